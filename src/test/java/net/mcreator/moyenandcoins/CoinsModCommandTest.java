/*
 * Drives the operator-only /coinsmod command through Console, which ops only Steve, and checks
 * chat, action bar and purse output for get, add, reset, remove and recalculate. Purses read back
 * as the total plus six tier counts, each tier worth fifty of the one below. With the trailing
 * boolean set to true, add and remove print only their action bar line, while reset and
 * recalculate print nothing.
 */
package net.mcreator.moyenandcoins;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/** /coinsmod, the operators' commands. */
class CoinsModCommandTest {
	@Test
	void getIsRefusedToPlayersWhoAreNotOperators() {
		Console console = new Console("Steve /coinsmod add Alex 60 true");
		// Alex is not an operator, so the input is reported as an unknown command.
		assertEquals("[Alex] Unknown or incomplete command, see below for error\n[Alex] coinsmod get Alex<--[HERE]\n", console.run("Alex /coinsmod get Alex"));
		// 60 is held as one stone coin (50) plus ten wood coins.
		assertEquals("[Steve] The player Alex has 60 coins ! (10w 1s 0i 0g 0d 0n)", console.purse("Alex"));
		// @a reports the three joined players in the order Steve, Alex, Jeb.
		assertEquals("[Steve] The player Steve has 0 coins ! (0w 0s 0i 0g 0d 0n)\n[Steve] The player Alex has 60 coins ! (10w 1s 0i 0g 0d 0n)\n[Steve] The player Jeb has 0 coins ! (0w 0s 0i 0g 0d 0n)\n",
				console.run("Steve /coinsmod get @a"));
	}

	@Test
	void addSplitsTheAmountIntoTiersFromNetheriteDown() {
		Console console = new Console();
		String out = console.run("Steve /coinsmod add Alex 315002551 false");
		assertTrue(out.contains("[Steve] Added 315002551 coins to player Alex\n[Alex] You got given 315002551 coins !\n[Alex actionbar] +315002551$\n"), out);
		// 315002551 splits from the top down. One netherite leaves 2502551, which is below a
		// diamond. 20 gold leave 2551, then 1 iron leaves 51, then 1 stone leaves 1 wood.
		assertEquals("[Steve] The player Alex has 315002551 coins ! (1w 1s 1i 20g 0d 1n)", console.purse("Alex"));
		// The score equals the total because the total fits in an int.
		assertEquals(315002551, console.score("Alex"));
		// With the flag true, only the action bar line is printed.
		assertEquals("[Alex actionbar] +10$\n", console.run("Steve /coinsmod add Alex 10 true"));
		// A negative amount fails the argument's minimum of 0, so the command never runs.
		assertEquals("[Steve] Double must not be less than 0.0, found -5.0\n[Steve] ...add Steve -5 false<--[HERE]\n", console.run("Steve /coinsmod add Steve -5 false"));
		// Leaving out the boolean makes the command incomplete.
		assertEquals("[Steve] Unknown or incomplete command, see below for error\n[Steve] ...d add Alex<--[HERE]\n", console.run("Steve /coinsmod add Alex"));
	}

	@Test
	void resetEmptiesEveryTierAndTheScore() {
		Console console = new Console("Steve /coinsmod add Alex 315002551 true", "Steve /coinsmod add Jeb 5 true");
		assertEquals("[Steve] Reset the coins of player Alex\n[Alex] Your coins got reset !\n", console.run("Steve /coinsmod reset Alex false"));
		assertEquals("[Steve] The player Alex has 0 coins ! (0w 0s 0i 0g 0d 0n)", console.purse("Alex"));
		assertEquals(0, console.score("Alex"));
		assertEquals("", console.run("Steve /coinsmod reset Jeb true"));
		assertEquals("[Steve] The player Jeb has 0 coins ! (0w 0s 0i 0g 0d 0n)", console.purse("Jeb"));
	}

	@Test
	void removeBorrowsFromHigherTiersAndClearsAShortPurse() {
		Console console = new Console("Steve /coinsmod add Alex 2500 true");
		String out = console.run("Steve /coinsmod remove Alex 1 false");
		assertTrue(out.contains("[Steve] Removed 1 coins to player Alex\n[Alex] You got removed 1 coins !\n[Alex actionbar] -1$\n"), out);
		// 2500 is held as one iron coin. Removing 1 breaks it into 50 stone, breaks one of those
		// into 50 wood, and takes a wood coin, leaving 49w 49s.
		assertEquals("[Steve] The player Alex has 2499 coins ! (49w 49s 0i 0g 0d 0n)", console.purse("Alex"));
		console.run("Steve /coinsmod add Alex 312500001 true", "Steve /coinsmod remove Alex 2550 true");
		// 312499950 = 49·6250000 + 49·125000 + 49·2500 + 49·50, so the purse ends with 49 of each
		// middle tier and no wood.
		assertEquals("[Steve] The player Alex has 312499950 coins ! (0w 49s 49i 49g 49d 0n)", console.purse("Alex"));
		assertEquals(312499950, console.score("Alex"));
		// Asking for one coin more than the 312499950 held empties the purse instead of failing.
		// The action bar still shows the amount asked.
		assertEquals("[Alex actionbar] -312499951$\n", console.run("Steve /coinsmod remove Alex 312499951 true"));
		assertEquals("[Steve] The player Alex has 0 coins ! (0w 0s 0i 0g 0d 0n)", console.purse("Alex"));
		assertEquals(0, console.score("Alex"));
		console.run("Steve /coinsmod add Alex 2500000000 true", "Steve /coinsmod remove Alex 2200000000 true");
		// Amounts past the int range are accepted: 2500000000 − 2200000000 = 300000000 = 48 ×
		// 6250000, all in diamond coins.
		assertEquals("[Steve] The player Alex has 300000000 coins ! (0w 0s 0i 0g 48d 0n)", console.purse("Alex"));
		assertEquals(300000000, console.score("Alex"));
	}

	@Test
	void recalculateRebuildsTheScoreFromTheTiers() {
		Console console = new Console("Steve /coinsmod add Alex 2600 true");
		console.setScore("Alex", 7);
		// The score, set to 7, is replaced by the tier sum of 2600.
		assertEquals("[Steve] Recalculated coins for player(s)\n", console.run("Steve /coinsmod recalculate Alex false"));
		assertEquals(2600, console.score("Alex"));
		console.setScore("Alex", 7);
		// With the flag true, the recalculation happens but nothing is printed.
		assertEquals("", console.run("Steve /coinsmod recalculate @a true"));
		assertEquals(2600, console.score("Alex"));
		// Alex is not an operator, so no recalculation is confirmed.
		assertFalse(console.run("Alex /coinsmod recalculate Alex false").contains("Recalculated"));
	}
}
