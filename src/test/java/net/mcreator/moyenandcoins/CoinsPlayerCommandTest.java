/*
 * Checks the /coins subcommands that any player may run: pay moves coins between two purses, and
 * recalculate rebuilds the sender's score and reports its total.
 */
package net.mcreator.moyenandcoins;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

/** /coins pay and /coins recalculate, open to every player. */
class CoinsPlayerCommandTest {
	@Test
	void payMovesCoinsToTheOtherPlayer() {
		Console console = new Console("Steve /coinsmod add Alex 1000 true");
		// Both action bar lines are printed before the two chat lines.
		assertEquals("[Alex actionbar] -300$\n[Steve actionbar] +300$\n[Alex] You paid 300 coins to Steve\n[Steve] Alex paid you 300 coins !\n", console.run("Alex /coins pay Steve 300"));
		// 700 is held as 14 stone coins and 300 as 6, each stone coin worth 50.
		assertEquals("[Steve] The player Alex has 700 coins ! (0w 14s 0i 0g 0d 0n)", console.purse("Alex"));
		assertEquals("[Steve] The player Steve has 300 coins ! (0w 6s 0i 0g 0d 0n)", console.purse("Steve"));
	}

	@Test
	void payIsRefusedToOneselfAndBeyondThePurse() {
		Console console = new Console("Steve /coinsmod add Alex 1000 true");
		// Fractional amounts parse, so 1000.5 is refused only by the purse check.
		assertEquals("[Alex] You don't have enough coins to pay that !\n", console.run("Alex /coins pay Steve 1000.5"));
		assertEquals("[Alex] You can't pay yourself, silly !\n", console.run("Alex /coins pay Alex 1"));
		// The target argument takes a single player, so a selector matching several is rejected.
		assertEquals("[Alex] Only one player is allowed, but the provided selector allows more than one\n[Alex] coins pay @a 1<--[HERE]\n", console.run("Alex /coins pay @a 1"));
		assertEquals("[Steve] The player Alex has 1000 coins ! (0w 20s 0i 0g 0d 0n)", console.purse("Alex"));
		assertEquals("[Steve] The player Steve has 0 coins ! (0w 0s 0i 0g 0d 0n)", console.purse("Steve"));
	}

	@Test
	void recalculateTellsThePlayerItsTotalAndSetsTheScore() {
		Console console = new Console("Steve /coinsmod add Alex 2600 true");
		console.setScore("Alex", 7);
		// The score, set to 7, is rebuilt from the tiers as 2600.
		assertEquals("[Alex] You have 2600 coins !\n", console.run("Alex /coins recalculate"));
		assertEquals(2600, console.score("Alex"));
	}
}
