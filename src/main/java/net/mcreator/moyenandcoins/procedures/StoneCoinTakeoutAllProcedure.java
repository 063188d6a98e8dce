/*
 * Empties an entity's whole stone coin balance into its inventory. It first shows a red message
 * for the full amount, coin_stone times 50. It then loops while coin_stone stays positive; each
 * pass lowers coin_stone by 1, Coins by 50 and the Coins score by 50, and gives a PlayerEntity one
 * StoneCoinItem. The balance and the message both come from the player-variables capability, so
 * the message must be built before the loop drains it.
 */
package net.mcreator.moyenandcoins.procedures;

import java.text.DecimalFormat;
import java.util.Map;

import net.mcreator.moyenandcoins.MoyenandcoinsMod;
import net.mcreator.moyenandcoins.MoyenandcoinsModVariables;
import net.mcreator.moyenandcoins.item.StoneCoinItem;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.scoreboard.Score;
import net.minecraft.scoreboard.ScoreCriteria;
import net.minecraft.scoreboard.ScoreObjective;
import net.minecraft.scoreboard.Scoreboard;
import net.minecraft.util.text.StringTextComponent;
import net.minecraftforge.items.ItemHandlerHelper;

public class StoneCoinTakeoutAllProcedure {
	public static void executeProcedure(Map<String, Object> dependencies) {
		// A missing "entity" key logs a warning; a null value returns silently.
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				MoyenandcoinsMod.LOGGER.warn("Failed to load dependency entity for procedure StoneCoinTakeoutAll!");
			return;
		}
		Entity entity = (Entity) dependencies.get("entity");
		if ((entity.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new MoyenandcoinsModVariables.PlayerVariables())).coin_stone > 0) {
			// The amount is computed before any withdrawal, so a balance of 4 shows "-200$". It is
			// formatted by DecimalFormat("##") without decimals and sent only when func_201670_d
			// on the world returns false.
			if (entity instanceof PlayerEntity && !entity.field_70170_p.func_201670_d()) {
				((PlayerEntity) entity).func_146105_b(new StringTextComponent(
						"\u00a7c-" + (new DecimalFormat("##").format(((entity
								.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new MoyenandcoinsModVariables.PlayerVariables())).coin_stone * 50))) + "$"),
						(true));
			}
		}
		// The condition rereads coin_stone after each pass's write, so the loop runs once per
		// coin. A balance of 0 skips both the loop and the message above.
		while ((entity.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new MoyenandcoinsModVariables.PlayerVariables())).coin_stone > 0) {
			{
				// ifPresent performs the write and then calls syncPlayerVariables, so a balance of
				// 4 causes eight syncs across the two updates per pass.
				double _setval = (entity.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MoyenandcoinsModVariables.PlayerVariables())).coin_stone - 1;
				entity.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.coin_stone = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				double _setval = (entity.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MoyenandcoinsModVariables.PlayerVariables())).Coins - 50;
				entity.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.Coins = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				Entity _ent = entity;
				Scoreboard _sc = _ent.field_70170_p.func_96441_U();
				// The Coins objective is created when missing, so each pass has an entry to lower.
				ScoreObjective _so = _sc.func_96518_b("Coins");
				if (_so == null)
					_so = _sc.func_199868_a("Coins", ScoreCriteria.field_96641_b, new StringTextComponent("Coins"), ScoreCriteria.RenderType.INTEGER);
				// Each pass reads the score again, counting a missing objective as 0, and passes
				// on that value minus 50; four passes starting from 300 end at 100.
				_sc.func_96529_a(_ent.func_195047_I_(), _so).func_96647_c(new Object() {
					public int getScore(String score, Entity _ent) {
						Scoreboard _sc = _ent.field_70170_p.func_96441_U();
						ScoreObjective _so = _sc.func_96518_b(score);
						if (_so != null) {
							Score _scr = _sc.func_96529_a(_ent.func_195047_I_(), _so);
							return _scr.func_96652_c();
						}
						return 0;
					}
				}.getScore("Coins", entity) - 50);
			}
			// Non-player entities are still drained of balance and score but receive no items.
			if (entity instanceof PlayerEntity) {
				ItemStack _setstack = new ItemStack(StoneCoinItem.block);
				_setstack.func_190920_e(1);
				ItemHandlerHelper.giveItemToPlayer(((PlayerEntity) entity), _setstack);
			}
		}
	}
}
