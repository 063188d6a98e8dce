/*
 * Withdraws up to 25 diamond coins from an entity's stored balance, one coin per loop pass, and
 * turns each into an item. Each pass lowers the capability's coin_diamond by one and Coins by
 * 6250000, lowers the entity's "Coins" scoreboard score by the same amount, and gives a player one
 * coin item. The running total in takeout feeds one summary message after the loop.
 */
package net.mcreator.moyenandcoins.procedures;

import java.text.DecimalFormat;
import java.util.Map;

import net.mcreator.moyenandcoins.MoyenandcoinsMod;
import net.mcreator.moyenandcoins.MoyenandcoinsModVariables;
import net.mcreator.moyenandcoins.item.DiamondCoinItem;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.scoreboard.ScoreCriteria;
import net.minecraft.scoreboard.ScoreObjective;
import net.minecraft.scoreboard.Scoreboard;
import net.minecraft.util.text.StringTextComponent;
import net.minecraftforge.items.ItemHandlerHelper;

public class DiamondCoinTake5Procedure {

	public static void executeProcedure(Map<String, Object> dependencies) {
		// A missing key is logged, but a key that is present with a null value returns silently;
		// in both cases nothing is withdrawn.
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				MoyenandcoinsMod.LOGGER.warn("Failed to load dependency entity for procedure DiamondCoinTake5!");
			return;
		}
		Entity entity = (Entity) dependencies.get("entity");
		double takeout = 0;
		takeout = 0;
		// The loop always makes 25 passes and re-reads the balance on each one, so with
		// coin_diamond at 3 only the first three passes withdraw and takeout ends at 18750000.
		for (int index0 = 0; index0 < 25; index0++) {
			if (((entity.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new MoyenandcoinsModVariables.PlayerVariables())).coin_diamond) > 0) {
				takeout = (takeout) + (6250000);
				{
					double _setval = ((entity.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new MoyenandcoinsModVariables.PlayerVariables())).coin_diamond)
							- (1);
					// If the capability is absent, ifPresent does nothing and the value computed
					// from the orElse default is dropped; every write triggers its own
					// syncPlayerVariables call.
					entity.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.coin_diamond = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					double _setval = ((entity.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new MoyenandcoinsModVariables.PlayerVariables())).Coins)
							- (6250000);
					entity.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.Coins = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					Entity _ent = entity;
					// The "Coins" objective is created when the scoreboard lacks it, so the score
					// update always has an objective to write to.
					Scoreboard _sc = _ent.field_70170_p.func_96441_U();
					ScoreObjective _so = _sc.func_96518_b("Coins");
					if (_so == null)
						_so = _sc.func_199868_a("Coins", ScoreCriteria.field_96641_b,
								new StringTextComponent("Coins"), ScoreCriteria.RenderType.INTEGER);
					// The anonymous getScore helper returns the current int score, or 0 if the
					// objective is missing, and the score is set to that value minus 6250000.
					_sc.func_96529_a(_ent.func_195047_I_(), _so).func_96647_c(new Object() {
						public int getScore(String objective, Entity _ent) {
							Scoreboard _sc = _ent.field_70170_p.func_96441_U();
							ScoreObjective _so = _sc.func_96518_b(objective);
							if (_so != null)
								return _sc.func_96529_a(_ent.func_195047_I_(), _so).func_96652_c();
							return 0;
						}
					}.getScore("Coins", entity) - 6250000);
				}
				if (entity instanceof PlayerEntity) {
					ItemStack _setstack = new ItemStack(DiamondCoinItem.block);
					_setstack.func_190920_e(1);
					ItemHandlerHelper.giveItemToPlayer(((PlayerEntity) entity), _setstack);
				}
			}
		}
		// The message is only shown when at least one coin was taken; DecimalFormat("##") prints
		// the total without a fraction or grouping, for example 12500000 for two coins.
		if (takeout > 0) {
			if (entity instanceof PlayerEntity && !entity.field_70170_p.func_201670_d()) {
				((PlayerEntity) entity).func_146105_b(
						new StringTextComponent(("\u00A7c-" + new DecimalFormat("##").format(takeout) + "$")),
						(true));
			}
		}
	}
}
