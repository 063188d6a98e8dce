/*
 * Checks what loading the mod sets up once Console has started the server. It covers the six coin
 * items with their registry names, stack limit and creative tab, the two menu container types, the
 * player capability, the coinDropRate game rule, and right-click depositing of held coins into the
 * purse.
 */
package net.mcreator.moyenandcoins;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.mcreator.moyenandcoins.item.DiamondCoinItem;
import net.mcreator.moyenandcoins.item.GoldCoinItem;
import net.mcreator.moyenandcoins.item.IronCoinItem;
import net.mcreator.moyenandcoins.item.NetheriteCoinItem;
import net.mcreator.moyenandcoins.item.StoneCoinItem;
import net.mcreator.moyenandcoins.item.WoodCoinItem;
import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;

class ModLoadingTest {
	@Test
	void loadingRegistersTheElementsItemsContainersAndCapability() {
		Console console = new Console();
		Item[] coins = {WoodCoinItem.block, StoneCoinItem.block, IronCoinItem.block, GoldCoinItem.block, DiamondCoinItem.block, NetheriteCoinItem.block};
		String[] names = {"wood", "stone", "iron", "gold", "diamond", "netherite"};
		for (int i = 0; i < coins.length; i++) {
			assertNotNull(coins[i], names[i]);
			// Each tier is registered as moyenandcoins:<tier>_coin, and its stack limit, read
			// through func_77639_j, is 64.
			assertEquals("moyenandcoins:" + names[i] + "_coin", coins[i].getRegistryName().toString());
			assertEquals(64, coins[i].func_77639_j());
		}
		assertNotNull(ForgeRegistries.CONTAINERS.getValue(new ResourceLocation("moyenandcoins:player_coin_menu")));
		assertNotNull(ForgeRegistries.CONTAINERS.getValue(new ResourceLocation("moyenandcoins:converter_gui")));
		assertNotNull(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY);
		// A player who never held coins reads back a zero total through the capability.
		assertTrue(console.run("Alex /coins recalculate").contains("[Alex] You have 0 coins !"));
	}

	@Test
	void creativeTabHoldsTheSixCoinsWithTheDiamondCoinAsIcon() {
		String tabs = new Console().run("tabs");
		assertTrue(tabs.contains("tab tabcoins \"Coins\", icon moyenandcoins:diamond_coin\n"), tabs);
		for (String coin : new String[]{"wood \"Wood", "stone \"Stone", "iron \"Iron", "gold \"Gold", "diamond \"Diamond", "netherite \"Netherite"})
			assertTrue(tabs.contains("  moyenandcoins:" + coin.replace(" ", "_coin ") + " Coin\""), coin);
	}

	@Test
	void coinDropRateIsAnIntegerRuleThatStartsAtZero() {
		Console console = new Console();
		// The rule starts at 0, and the console sender can query it.
		assertEquals("[Console] Gamerule coinDropRate is currently set to: 0\n", console.run("/gamerule coinDropRate"));
		assertEquals("[Steve] Gamerule coinDropRate is now set to: 3\n", console.run("Steve /gamerule coinDropRate 3"));
		assertEquals("[Console] Gamerule coinDropRate is currently set to: 3\n", console.run("/gamerule coinDropRate"));
		// Both lines are refused: the first because its value is not an integer, the second
		// because Alex is not an operator.
		String refused = console.run("/gamerule coinDropRate lots", "Alex /gamerule coinDropRate 1");
		assertTrue(refused.contains("[Console] Expected integer"), refused);
		assertTrue(refused.contains("[Alex] Unknown or incomplete command, see below for error"), refused);
		// After both refusals the rule still holds 3.
		assertEquals("[Console] Gamerule coinDropRate is currently set to: 3\n", console.run("/gamerule coinDropRate"));
	}

	@Test
	void rightClickDepositsOneCoinOrSneakingEveryCoinAndConvertsFiftyIntoTheNextTier() {
		Console console = new Console();
		// Sneaking deposits the whole stack: 60 wood coins become 10w 1s and the hand is emptied.
		assertTrue(console.run("Steve hold moyenandcoins:wood_coin 60", "Steve sneak use").contains("[Steve actionbar] +60$"));
		assertEquals("[Steve] The player Steve has 60 coins ! (10w 1s 0i 0g 0d 0n)", console.purse("Steve"));
		assertEquals("", console.run("Steve inv"));
		console.run("Steve hold moyenandcoins:wood_coin 40", "Steve use");
		// A plain use deposits one coin, giving 61 = 11w 1s, and 39 coins stay in hand.
		assertEquals("[Steve] The player Steve has 61 coins ! (11w 1s 0i 0g 0d 0n)", console.purse("Steve"));
		assertTrue(console.run("Steve inv").contains("slot 0: 39 moyenandcoins:wood_coin"));
		// Only one of the two gold coins is deposited, worth 50^3 = 125000.
		assertTrue(console.run("Steve hold moyenandcoins:gold_coin 2", "Steve use").contains("[Steve actionbar] +125000$"));
		assertTrue(console.run("Steve hold moyenandcoins:netherite_coin 1", "Steve sneak use").contains("[Steve actionbar] +312500000$"));
		// 312500000 + 125000 + 61 = 312625061.
		assertEquals("[Steve] The player Steve has 312625061 coins ! (11w 1s 0i 1g 0d 1n)", console.purse("Steve"));
		assertEquals(312625061, console.score("Steve"));
		console.run("Steve hold moyenandcoins:netherite_coin 7", "Steve sneak use", "Steve hold moyenandcoins:wood_coin 1", "Steve use");
		// Seven more netherite coins and one wood coin bring the total to 2500125062, past the int
		// range, so the score saturates at Integer.MAX_VALUE.
		assertEquals(Integer.MAX_VALUE, console.score("Steve"));
		// After that, a use with a diamond coin prints nothing and the coin stays in hand.
		assertEquals("", console.run("Steve hold moyenandcoins:diamond_coin 1", "Steve use"));
		assertTrue(console.run("Steve inv").contains("slot 0: 1 moyenandcoins:diamond_coin"));
	}
}
