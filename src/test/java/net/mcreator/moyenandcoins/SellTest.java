/*
 * Exercises /coins sell through Console. An offer takes the seller's main-hand stack and names a
 * buyer or everyone; the buyer may review, accept or decline it, and the seller may cancel it. An
 * unanswered offer expires after 6000 ticks (5 minutes at 20 ticks a second), returns the items,
 * and starts another 6000-tick cooldown before the seller may offer again.
 */
package net.mcreator.moyenandcoins;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/** /coins sell: offers to one player or to everyone, and the buyer's and seller's answers. */
class SellTest {
	/**
	 * The arguments are the buyer, the price, and the rest of the line as the message.
	 */
	private static final String OFFER = "Steve /coins sell offer Alex 200 fresh apples";

	@Test
	void offerTakesTheItemsAndTellsTheBuyer() {
		Console console = new Console("Steve hold minecraft:apple 5");
		// Offer messages print the count and price with a decimal point (5.0 and 200.0), while
		// review and accept print them as whole numbers.
		assertEquals("[Steve] You successfully offered 5.0 [Apple] to Alex for 200.0$ with the message : fresh apples\n"
				+ "[Alex] The player Steve want to sell you 5.0 [Apple] for 200.0$ with the message : fresh apples\n[Alex actionbar] Sell offer !\n", console.run(OFFER));
		// The offered stack leaves the seller's inventory while the offer stands.
		assertEquals("", console.run("Steve inv"));
	}

	@Test
	void offerIsRefusedToOneselfWithAnEmptyHandAndDuringTheCooldown() {
		Console console = new Console();
		// With an empty main hand the offer is refused.
		assertEquals("[Steve] You need an item in your main hand to sell.\n", console.run(OFFER));
		console.run("Steve hold minecraft:apple 5");
		assertEquals("[Steve] You can't just sell to yourself, silly !\n", console.run("Steve /coins sell offer Steve 1 hi"));
		console.run(OFFER, "Steve hold minecraft:apple 1");
		// While the first offer is pending, any new offer is refused, here one to another buyer.
		assertEquals("[Steve] You are still selling or in selling cooldown\n", console.run("Steve /coins sell offer Jeb 1 apple"));
	}

	@Test
	void anOfferNoOneTakesComesBackAfter6000TicksAndTheSellerMayOfferAgain6000Later() {
		Console console = new Console("Steve hold minecraft:apple 5", OFFER);
		// Nothing happens before the 6000th tick.
		assertEquals("", console.run("tick 5999"));
		assertEquals("[Steve] The player Alex didn't respond. Your sell got automatically declined\n[Steve actionbar] Sell declined, please wait 5 minutes to sell again.\n"
				+ "[Alex] You didn't respond to Steve sell offer.\n[Alex actionbar] Sell ignored\n", console.run("tick 1"));
		assertEquals("[Steve inv] slot 0: 5 minecraft:apple (Apple)\n", console.run("Steve inv"));
		// The expiry starts a cooldown during which offers are refused.
		assertEquals("[Steve] You are still selling or in selling cooldown\n", console.run(OFFER));
		assertEquals("", console.run("tick 5999"));
		// The cooldown ends exactly 6000 ticks after the expiry.
		assertEquals("[Steve actionbar] You can trade again !\n", console.run("tick 1"));
		assertTrue(console.run(OFFER).startsWith("[Steve] You successfully offered 5.0 [Apple] to Alex"));
	}

	@Test
	void anOfferEndsWhenItsBuyerHasLeftAndWaitsForItsSellerToComeBack() {
		Console console = new Console("Steve hold minecraft:apple 5", OFFER, "Alex leave");
		assertEquals("[Steve] The player Alex didn't respond. Your sell got automatically declined\n[Steve actionbar] Sell declined, please wait 5 minutes to sell again.\n",
				console.run("tick 6000"));
		assertEquals("[Steve inv] slot 0: 5 minecraft:apple (Apple)\n", console.run("Steve inv"));
		assertEquals("[Steve actionbar] You can trade again !\n", console.run("tick 6000"));
		console.run("Steve /coins sell offer Jeb 1 apples", "Steve leave");
		// While the seller is away, 12000 ticks pass without any expiry message for an offer to a
		// named buyer.
		assertEquals("", console.run("tick 12000"));
		console.run("Jeb hold minecraft:apple 2", "Jeb /coins sell offer everyone 1 apples", "Jeb leave");
		// The same holds for an offer to everyone whose seller has left.
		assertEquals("", console.run("tick 12000"));
	}

	@Test
	void offerToEveryoneIsToldToAllAndAnyoneMayBuyIt() {
		Console console = new Console("Steve /coinsmod add Jeb 100 true", "Steve hold minecraft:apple 3");
		String out = console.run("Steve /coins sell offer everyone 100 cheap apples");
		String broadcast = "] [SELL OFFER] The player Steve want to sell you 3.0 [Apple] for 100.0$ with the message : cheap apples\n";
		assertTrue(out.startsWith("[Steve] You successfully offered 3.0 [Apple] to everyone here for 100.0$ with the message : cheap apples\n"), out);
		// An offer to everyone is broadcast with a [SELL OFFER] prefix to every player, the seller
		// included.
		assertTrue(out.contains("[Steve" + broadcast) && out.contains("[Alex" + broadcast) && out.contains("[Jeb" + broadcast), out);
		// Any player may review an offer made to everyone.
		assertEquals("[Jeb] The player Steve sells you 3 [Apple] for 100$ with the message : cheap apples\n", console.run("Jeb /coins sell review Steve"));
		// Jeb's 100 coins exactly cover the price of 100, so the purchase goes through.
		assertTrue(console.run("Jeb /coins sell accept Steve").contains("[Jeb] You bought 3 [Apple] from Steve for 100$\n"));
		assertEquals("[Jeb inv] slot 0: 3 minecraft:apple (Apple)\n", console.run("Jeb inv"));
		// A sold offer is gone, so a second buyer finds nothing.
		assertEquals("[Alex] This player isn't selling anything.\n", console.run("Alex /coins sell accept Steve"));
		// A sold offer leaves no expiry to fire later.
		assertEquals("", console.run("tick 6000"));
	}

	@Test
	void acceptMovesThePriceToTheSellerAndTheItemsToTheBuyer() {
		Console console = new Console("Steve /coinsmod add Alex 1000 true", "Steve hold minecraft:apple 5", OFFER);
		// Both action bar lines are printed before the two chat lines.
		assertEquals("[Alex actionbar] -200$\n[Steve actionbar] +200$\n[Alex] You bought 5 [Apple] from Steve for 200$\n[Steve] Alex bought your 5 [Apple] for 200$\n",
				console.run("Alex /coins sell accept Steve"));
		assertEquals("[Alex inv] slot 0: 5 minecraft:apple (Apple)\n", console.run("Alex inv"));
		// 1000 − 200 = 800, held as 16 stone coins; the seller's 200 are 4 stone coins.
		assertEquals("[Steve] The player Alex has 800 coins ! (0w 16s 0i 0g 0d 0n)", console.purse("Alex"));
		assertEquals("[Steve] The player Steve has 200 coins ! (0w 4s 0i 0g 0d 0n)", console.purse("Steve"));
		assertEquals("[Alex] This player isn't selling anything.\n", console.run("Alex /coins sell accept Steve"));
		// Nothing fires at the old expiry time once the offer is sold.
		assertEquals("", console.run("tick 6000"));
	}

	@Test
	void acceptIsRefusedFromOneselfToAnotherBuyerAndBeyondThePurse() {
		Console console = new Console("Steve /coinsmod add Jeb 1000 true", "Steve hold minecraft:apple 5", OFFER);
		assertEquals("[Steve] You can't buy from yourself, silly !\n", console.run("Steve /coins sell accept Steve"));
		// Jeb has 1000 coins yet is refused, because the offer names Alex.
		assertEquals("[Jeb] This sell offer isn't for you.\n", console.run("Jeb /coins sell accept Steve"));
		// Alex is the named buyer but holds no coins.
		assertEquals("[Alex] You don't have enough coins to buy this !\n", console.run("Alex /coins sell accept Steve"));
		assertEquals("[Alex] This player isn't selling anything.\n", console.run("Alex /coins sell accept Jeb"));
		assertEquals("", console.run("Alex inv"));
		// None of the refused accepts moved coins or items.
		assertEquals("[Steve] The player Steve has 0 coins ! (0w 0s 0i 0g 0d 0n)", console.purse("Steve"));
	}

	@Test
	void declineGivesTheItemsBackToTheSeller() {
		Console console = new Console("Steve hold minecraft:apple 5", OFFER);
		// Only the named buyer may decline.
		assertEquals("[Jeb] This player has no sell offer for you.\n", console.run("Jeb /coins sell decline Steve"));
		assertEquals("[Alex] You declined the sell offer of Steve\n[Steve] Alex declined your sell offer.\n", console.run("Alex /coins sell decline Steve"));
		assertEquals("[Steve inv] slot 0: 5 minecraft:apple (Apple)\n", console.run("Steve inv"));
		// A declined offer is removed.
		assertEquals("[Alex] This player has no sell offer for you.\n", console.run("Alex /coins sell decline Steve"));
	}

	@Test
	void reviewShowsAnOfferOnlyToTheBuyerItNames() {
		Console console = new Console("Steve hold minecraft:apple 5", OFFER);
		assertEquals("[Alex] The player Steve sells you 5 [Apple] for 200$ with the message : fresh apples\n", console.run("Alex /coins sell review Steve"));
		assertEquals("[Jeb] This player has no sell offer for you.\n", console.run("Jeb /coins sell review Steve"));
		// Jeb sells nothing, so Alex gets the same answer a wrong buyer gets.
		assertEquals("[Alex] This player has no sell offer for you.\n", console.run("Alex /coins sell review Jeb"));
	}

	@Test
	void cancelGivesTheItemsBackAndTellsTheBuyer() {
		Console console = new Console("Steve hold minecraft:apple 5", OFFER);
		// Cancelling returns the items, tells the buyer, and tells the seller that trading resumes
		// in 5-10 minutes.
		assertEquals("[Steve] Sell cancelled, you'll be able to trade in 5-10 minutes\n[Steve actionbar] Sell cancelled\n[Alex] The player Steve has cancelled the sell.\n",
				console.run("Steve /coins sell cancel"));
		assertEquals("[Steve inv] slot 0: 5 minecraft:apple (Apple)\n", console.run("Steve inv"));
		// Cancelling with no offer prints nothing.
		assertEquals("", console.run("Steve /coins sell cancel"));
		console.run("tick 12000", "Steve /coins sell offer everyone 1 apples");
		// After a 12000-tick wait the seller may offer again, and cancelling an offer to everyone
		// reaches Jeb with the [SELL OFFER] prefix.
		assertTrue(console.run("Steve /coins sell cancel").contains("[Jeb] [SELL OFFER] The player Steve has cancelled the sell.\n"));
	}
}
