/*
 * Withdraws up to 25 iron coins from the stored balance as items. Each of the 25 passes checks
 * coin_iron, and while it is above zero the pass takes one coin: decrement coin_iron, subtract
 * 2500 from Coins and from the "Coins" scoreboard score, give one IronCoinItem, and add 2500 to
 * the running takeout. The total is reported once at the end.
 */
package net.mcreator.moyenandcoins.procedures;

import java.text.DecimalFormat;
import java.util.Map;

import net.mcreator.moyenandcoins.MoyenandcoinsMod;
import net.mcreator.moyenandcoins.MoyenandcoinsModVariables;
import net.mcreator.moyenandcoins.item.IronCoinItem;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.scoreboard.Score;
import net.minecraft.scoreboard.ScoreCriteria;
import net.minecraft.scoreboard.ScoreObjective;
import net.minecraft.scoreboard.Scoreboard;
import net.minecraft.util.text.StringTextComponent;
import net.minecraftforge.items.ItemHandlerHelper;

public class IronCoinTake5Procedure {

	public static void executeProcedure(Map<String, Object> dependencies) {
		// A missing or null entity ends the call, and the warning is logged only when the key is
		// absent.
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				MoyenandcoinsMod.LOGGER.warn("Failed to load dependency entity for procedure IronCoinTake5!");
			return;
		}
		Entity entity = (Entity) dependencies.get("entity");
		double takeout = 0;
		takeout = 0;
		// The loop always runs 25 passes. Once coin_iron reaches zero the remaining passes do
		// nothing, so a balance of 7 yields 7 items and -17500$.
		for (int index0 = 0; index0 < 25; index0++) {
			if ((entity.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MoyenandcoinsModVariables.PlayerVariables()))
					.coin_iron > 0) {
				// takeout counts only coins actually taken, so 25 coins give -62500$.
				takeout = takeout + 2500;
				{
					// _setval is computed before the lambda because captured locals must be
					// effectively final.
					final double _setval = (entity.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new MoyenandcoinsModVariables.PlayerVariables())).coin_iron - 1;
					entity.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY,
							null).ifPresent(capability -> {
								capability.coin_iron = _setval;
								capability.syncPlayerVariables(entity);
							});
				}
				{
					final double _setval = (entity.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new MoyenandcoinsModVariables.PlayerVariables())).Coins - 2500;
					entity.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY,
							null).ifPresent(capability -> {
								capability.Coins = _setval;
								capability.syncPlayerVariables(entity);
							});
				}
				{
					// Ensures the "Coins" objective exists, then lowers this entity's score by
					// 2500 from its current value.
					Entity _ent = entity;
					Scoreboard _sc = _ent.field_70170_p.func_96441_U();
					ScoreObjective _so = _sc.func_96518_b("Coins");
					if (_so == null) {
						_so = _sc.func_199868_a("Coins", ScoreCriteria.field_96641_b, new StringTextComponent("Coins"), ScoreCriteria.RenderType.INTEGER);
					}
					Score _scr = _sc.func_96529_a(_ent.func_195047_I_(), _so);
					_scr.func_96647_c(new Object() {
						public int getScore(String score, Entity _ent) {
							Scoreboard _sc = _ent.field_70170_p.func_96441_U();
							ScoreObjective _so = _sc.func_96518_b(score);
							if (_so != null)
								return _sc.func_96529_a(_ent.func_195047_I_(), _so).func_96652_c();
							return 0;
						}
					}.getScore("Coins", entity) - 2500);
				}
				// Only players receive the coin item. Other entities still lose coin_iron, Coins
				// and score.
				if (entity instanceof PlayerEntity) {
					ItemStack _setstack = (new ItemStack(IronCoinItem.block));
					_setstack.func_190920_e(1);
					ItemHandlerHelper.giveItemToPlayer(((PlayerEntity) entity), _setstack);
				}
			}
		}
		// The message is sent even when nothing was withdrawn, for a player and only when
		// func_201670_d() is false.
		if ((entity instanceof PlayerEntity) && !entity.field_70170_p.func_201670_d())
			((PlayerEntity) entity).func_146105_b(new StringTextComponent("\u00A7c" + "-" + new DecimalFormat("##").format(takeout) + ("$")), (true));
	}
}
