/*
 * Opens the coin menu and the converter through Console's screen, press, put, take and close
 * lines, and checks the drawn text, slots, buttons and inventory. The menu shows the purse total
 * and three tier counts and pays coins out as items. The converter turns fifty coins in slot 0
 * into one coin of the next tier in slot 1, and closing it returns both slots to the inventory.
 */
package net.mcreator.moyenandcoins;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/** The coin menu and the converter, opened by /coins menu and /coins convert. */
class GuiTest {
	@Test
	void coinMenuShowsThePurseAndItsButtonsPayOutOnce() {
		Console console = new Console("Steve /coinsmod add Steve 3000 true");
		// Opening the menu also reports the total, as /coins recalculate does.
		assertEquals("[Steve] You have 3000 coins !\n", console.run("Steve /coins menu"));
		String screen = console.run("Steve screen");
		// 3000 is 1 iron, 10 stone and 0 wood, drawn top to bottom as 0 at y 40, 10 at y 64 and 1
		// at y 88.
		assertTrue(screen.startsWith("[Steve screen] PlayerCoinMenu\n[Steve screen] text \"You have : 3000 $\" at 12,13\n[Steve screen] text \"0\" at 169,40\n"
				+ "[Steve screen] text \"10\" at 169,64\n[Steve screen] text \"1\" at 169,88\n"), screen);
		assertTrue(screen.contains("[Steve screen] button 0 \"Take 1\"\n") && screen.contains("[Steve screen] button 6 \"Take 25\"\n")
				&& screen.endsWith("[Steve screen] button 17 \"Take All\"\n"), screen);
		// No drawn element may report a missing texture.
		assertFalse(screen.contains("missing texture"), screen);
		// Button 2 pays out one iron coin. The purse drops by 2500 to 500, all stone, and the
		// counts become 0, 10, 0.
		assertEquals("[Steve actionbar] -2500$\n", console.run("Steve press 2"));
		assertTrue(console.run("Steve screen").contains("text \"You have : 500 $\" at 12,13\n[Steve screen] text \"0\" at 169,40\n[Steve screen] text \"10\" at 169,64\n"
				+ "[Steve screen] text \"0\" at 169,88\n"));
		assertEquals("[Steve inv] slot 0: 1 moyenandcoins:iron_coin (Iron Coin)\n", console.run("Steve inv"));
		assertEquals("[Steve] The player Steve has 500 coins ! (0w 10s 0i 0g 0d 0n)", console.purse("Steve"));
		// Buttons 7 and 13 together pay out the remaining 500 as ten stone coins, emptying the
		// purse.
		console.run("Steve press 7", "Steve press 13");
		assertEquals("[Steve inv] slot 0: 1 moyenandcoins:iron_coin (Iron Coin)\n[Steve inv] slot 1: 10 moyenandcoins:stone_coin (Stone Coin)\n", console.run("Steve inv"));
		assertEquals("[Steve] The player Steve has 0 coins ! (0w 0s 0i 0g 0d 0n)", console.purse("Steve"));
		assertTrue(console.run("Steve screen").contains("text \"You have : 0 $\""));
	}

	@Test
	void converterTurnsFiftyCoinsIntoOneOfTheNextTierAndGivesTheRestBackOnClose() {
		// 64 wood coins in slot 0 convert at once: 50 become one stone coin in slot 1, leaving 14.
		Console console = new Console("Steve /coins convert", "Steve hold moyenandcoins:wood_coin 64", "Steve put 0 64");
		String screen = console.run("Steve screen");
		assertTrue(screen.startsWith("[Steve screen] ConverterGUI\n[Steve screen] text \"Convert Coins\" at 52,12\n[Steve screen] text \"50\" at 15,41\n[Steve screen] text \"1\" at 145,42\n"
				+ "[Steve screen] slot 0: 14 moyenandcoins:wood_coin (Wood Coin)\n[Steve screen] slot 1: 1 moyenandcoins:stone_coin (Stone Coin)\n"), screen);
		assertFalse(screen.contains("missing texture"), screen);
		console.run("Steve hold minecraft:apple 3", "Steve put 1 3");
		// Slot 1 does not take the apples. It keeps its stone coin, and the apples show at slot 29
		// instead.
		assertTrue(console.run("Steve screen").contains("slot 1: 1 moyenandcoins:stone_coin (Stone Coin)\n[Steve screen] slot 29: 3 minecraft:apple"));
		console.run("Steve close");
		assertEquals("[Steve screen] none\n", console.run("Steve screen"));
		// Closing hands the 14 wood coins and the stone coin back, after the apples already in
		// slot 0.
		assertEquals("[Steve inv] slot 0: 3 minecraft:apple (Apple)\n[Steve inv] slot 1: 14 moyenandcoins:wood_coin (Wood Coin)\n[Steve inv] slot 2: 1 moyenandcoins:stone_coin (Stone Coin)\n",
				console.run("Steve inv"));
	}

	@Test
	void converterWaitsWhileTheOutputHoldsAnotherTierOrIsFull() {
		Console console = new Console("Steve /coins convert", "Steve hold moyenandcoins:wood_coin 50", "Steve put 0 50", "Steve hold moyenandcoins:stone_coin 60", "Steve put 0 60");
		// While slot 1 holds a stone coin, the 60 stone coins in slot 0, which would yield iron,
		// stay unconverted.
		assertTrue(console.run("Steve screen").contains("slot 0: 60 moyenandcoins:stone_coin (Stone Coin)\n[Steve screen] slot 1: 1 moyenandcoins:stone_coin (Stone Coin)\n"));
		console.run("Steve take 1");
		// Once slot 1 is emptied, 50 of them become one iron coin, leaving 10.
		assertTrue(console.run("Steve screen").contains("slot 0: 10 moyenandcoins:stone_coin (Stone Coin)\n[Steve screen] slot 1: 1 moyenandcoins:iron_coin (Iron Coin)\n"));
	}
}
