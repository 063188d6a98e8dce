/*
 * Declares an integer game rule named "coinDropRate" in the PLAYER category with a default of 0.
 * The static field builds its rule type at class load through create. That method reflectively
 * invokes IntegerValue's static factory func_223559_b with the default value. If anything fails,
 * it prints the stack trace and returns null, which is then passed on to the rule registration.
 */
package net.mcreator.moyenandcoins.world;

import java.lang.reflect.Method;

import net.mcreator.moyenandcoins.MoyenandcoinsModElements;
import net.minecraft.world.GameRules;
import net.minecraftforge.fml.common.ObfuscationReflectionHelper;

@MoyenandcoinsModElements.ModElement.Tag
public class CoinDropRateGameRule extends MoyenandcoinsModElements.ModElement {
	public static final GameRules.RuleKey<GameRules.IntegerValue> gamerule = GameRules.func_234903_a_("coinDropRate", GameRules.Category.PLAYER, create(0));

	public CoinDropRateGameRule(MoyenandcoinsModElements instance) {
		// The element number 35 is passed unchanged to the mod element base class.
		super(instance, 35);
	}

	public static GameRules.RuleType<GameRules.IntegerValue> create(int n) {
		try {
			Method createGamerule = ObfuscationReflectionHelper.findMethod(GameRules.IntegerValue.class, "func_223559_b", int.class);
			createGamerule.setAccessible(true);
			return (GameRules.RuleType<GameRules.IntegerValue>) createGamerule.invoke(null, n);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
}
