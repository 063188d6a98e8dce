/*
 * Withdraws up to 25 wood coins from the player's balance, one per pass of a fixed loop. Each pass
 * that finds coin_wood above zero lowers coin_wood, the Coins player variable and the "Coins"
 * scoreboard score by one each, and hands one wood coin item to a player entity. The takeout
 * counter then drives the closing message.
 */
package net.mcreator.moyenandcoins.procedures;

import java.text.DecimalFormat;
import java.util.Map;

import net.mcreator.moyenandcoins.MoyenandcoinsMod;
import net.mcreator.moyenandcoins.MoyenandcoinsModVariables;
import net.mcreator.moyenandcoins.item.WoodCoinItem;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.scoreboard.Score;
import net.minecraft.scoreboard.ScoreCriteria;
import net.minecraft.scoreboard.ScoreObjective;
import net.minecraft.scoreboard.Scoreboard;
import net.minecraft.util.text.StringTextComponent;
import net.minecraftforge.items.ItemHandlerHelper;

public class WoodCoinTake5Procedure {
	/**
	 * Needs the entity under "entity". Without the key a warning is logged; with a null value the
	 * method returns without logging.
	 */
	public static void executeProcedure(Map<String, Object> dependencies) {
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				MoyenandcoinsMod.LOGGER.warn("Failed to load dependency entity for procedure WoodCoinTake5!");
			return;
		}
		Entity entity = (Entity) dependencies.get("entity");
		// Counts the coins actually withdrawn; passes made after coin_wood reaches zero add
		// nothing.
		double takeout = 0;
		takeout = 0;
		// Always runs 25 passes and re-reads coin_wood each time. A balance of 10 yields 10
		// withdrawals and 15 empty passes, leaving takeout at 10.
		for (int index0 = 0; index0 < 25; index0++) {
			if (((entity.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MoyenandcoinsModVariables.PlayerVariables())).coin_wood) > 0) {
				takeout = takeout + 1;
				{
					// Each new value is computed before ifPresent so the lambda captures it. With
					// no capability, reads use a default PlayerVariables and writes are skipped.
					double val = ((entity.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MoyenandcoinsModVariables.PlayerVariables())).coin_wood) - 1;
					entity.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.coin_wood = val;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					// Coins is lowered in step with coin_wood, so each withdrawal shows in both
					// variables.
					double val = ((entity.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MoyenandcoinsModVariables.PlayerVariables())).Coins) - 1;
					entity.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.Coins = val;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					Entity _entity = entity;
					Scoreboard _sc = _entity.field_70170_p.func_96441_U();
					// Creates the objective if absent so the read below finds it. The score is
					// lowered by one with no floor, so 0 becomes -1.
					ScoreObjective _so = _sc.func_96518_b("Coins");
					if (_so == null)
						_so = _sc.func_199868_a("Coins", ScoreCriteria.field_96641_b, new StringTextComponent("Coins"), ScoreCriteria.RenderType.INTEGER);
					Score _sco = _sc.func_96529_a(_entity.func_195047_I_(), _so);
					_sco.func_96647_c(new Object() {
						public int getScore(String objective, Entity entityx) {
							Scoreboard _sc = entityx.field_70170_p.func_96441_U();
							ScoreObjective _so = _sc.func_96518_b(objective);
							if (_so != null) {
								Score _sco = _sc.func_96529_a(entityx.func_195047_I_(), _so);
								return _sco.func_96652_c();
							}
							return 0;
						}
					}.getScore("Coins", entity) - 1);
				}
				// For a non-player entity the variables and score still change but no item is
				// handed out. The one-item stack goes through ItemHandlerHelper.giveItemToPlayer.
				if (entity instanceof PlayerEntity) {
					ItemStack _setstack = new ItemStack(WoodCoinItem.block);
					_setstack.func_190920_e(1);
					ItemHandlerHelper.giveItemToPlayer(((PlayerEntity) entity), _setstack);
				}
			}
		}
		// The message is shown whenever wood was withdrawn, also when it empties the balance,
		// e.g. 10 to 0 shows "-10$".
		if ((takeout > 0) && entity instanceof PlayerEntity && !entity.field_70170_p.func_201670_d()) {
			((PlayerEntity) entity).func_146105_b(
					new StringTextComponent((("\u00A7c-") + new DecimalFormat(("##")).format(takeout)) + ("$")),
					(true));
		}
	}
}
