/*
 * Moves stone coins from an entity's stored balance into its inventory in one batch, stopping
 * after 25 or when the balance runs out, and shows the total deducted in red. The entity comes
 * from the dependencies map. Each pass rereads the player-variables capability, lowers coin_stone
 * by 1 and Coins by 50, lowers the Coins scoreboard entry by 50 and hands over a coin item, while
 * takeout adds up the amount for the final message.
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

/**
 * Withdraws up to 25 stone coins, one loop pass at a time: each pass removes one coin from the
 * capability, takes 50 from Coins and the Coins score, and gives one StoneCoinItem.
 */
public class StoneCoinTake5Procedure {
	public static void executeProcedure(Map<String, Object> dependencies) {
		// A missing "entity" key logs a warning, but a key mapped to null returns silently; either
		// way nothing is withdrawn.
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				MoyenandcoinsMod.LOGGER.warn("Failed to load dependency entity for procedure StoneCoinTake5!");
			return;
		}
		Entity entity = (Entity) dependencies.get("entity");
		double takeout = 0;
		takeout = 0;
		// Each pass checks coin_stone again, so a balance of 2 stops after two withdrawals and
		// takeout ends at 100.
		for (int index0 = 0; index0 < 25; index0++) {
			if ((entity.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new MoyenandcoinsModVariables.PlayerVariables())).coin_stone > 0) {
				takeout = takeout + 50;
				{
					// The read goes through orElse, but the write goes through ifPresent, so an
					// entity without the capability keeps its balance. syncPlayerVariables runs
					// after every write, so a full batch of 25 passes syncs 50 times.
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
					// The Coins objective is created on first use when the scoreboard lacks it, so
					// the update below always has an objective to write into.
					ScoreObjective _so = _sc.func_96518_b("Coins");
					if (_so == null)
						_so = _sc.func_199868_a("Coins", ScoreCriteria.field_96641_b, new StringTextComponent("Coins"), ScoreCriteria.RenderType.INTEGER);
					_sc.func_96529_a(_ent.func_195047_I_(), _so).func_96647_c(new Object() {
						// Reads the current Coins score, or 0 when no Coins objective exists; the
						// value passed on is that reading minus 50, so a score of 120 becomes 70.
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
				// Only a PlayerEntity receives the coin item; other entities still lose balance
				// and score.
				if (entity instanceof PlayerEntity) {
					ItemStack _setstack = new ItemStack(StoneCoinItem.block);
					_setstack.func_190920_e(1);
					ItemHandlerHelper.giveItemToPlayer(((PlayerEntity) entity), _setstack);
				}
			}
		}
		// The message appears whenever stone coins were withdrawn; emptying the balance, for
		// example from 5 to 0, shows "-250$".
		if (takeout > 0) {
			// DecimalFormat("##") prints takeout without decimals, and the message goes only to a
			// PlayerEntity whose world returns false from func_201670_d.
			if (entity instanceof PlayerEntity && !entity.field_70170_p.func_201670_d()) {
				((PlayerEntity) entity).func_146105_b(new StringTextComponent(
						"\u00a7c-" + (new DecimalFormat("##").format(takeout)) + "$"), (true));
			}
		}
	}
}
