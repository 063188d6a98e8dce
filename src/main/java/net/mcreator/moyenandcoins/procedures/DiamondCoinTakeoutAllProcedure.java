/*
 * Withdraws every diamond coin the entity holds and turns each one into an item. A summary message
 * for the whole amount is sent first. A loop then repeats the one-coin step (coin_diamond minus
 * one, Coins and the "Coins" score minus 6250000, one item to a player) until coin_diamond is no
 * longer above zero.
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

public class DiamondCoinTakeoutAllProcedure {

	public static void executeProcedure(Map<String, Object> dependencies) {
		// A missing key is logged, but a key that is present with a null value returns silently,
		// so the loop never runs.
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				MoyenandcoinsMod.LOGGER.warn("Failed to load dependency entity for procedure DiamondCoinTakeoutAll!");
			return;
		}
		Entity entity = (Entity) dependencies.get("entity");
		// The message has to come before the loop because it multiplies the current coin_diamond
		// by 6250000, for example 4 coins gives 25000000; after the loop the count is no longer
		// above zero.
		if (((entity.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new MoyenandcoinsModVariables.PlayerVariables())).coin_diamond) > 0) {
			if (entity instanceof PlayerEntity && !entity.field_70170_p.func_201670_d()) {
				((PlayerEntity) entity).func_146105_b(
						new StringTextComponent(("\u00A7c-"
								+ new DecimalFormat("##").format(
										(((entity.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
												.orElse(new MoyenandcoinsModVariables.PlayerVariables()))
														.coin_diamond)
												* (6250000)))
								+ "$")),
						(true));
			}
		}
		// The condition re-reads coin_diamond on every pass, so the loop stops as soon as the
		// decrement below brings the count to zero or less.
		while (((entity.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new MoyenandcoinsModVariables.PlayerVariables())).coin_diamond) > 0) {
			{
				// coin_diamond is lowered before Coins, and each new value is synced on its own;
				// when the capability is absent, ifPresent skips the write.
				double _setval = ((entity.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MoyenandcoinsModVariables.PlayerVariables())).coin_diamond)
						- (1);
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
				// A missing "Coins" objective is created here, so the update that follows always
				// has an objective.
				Scoreboard _sc = _ent.field_70170_p.func_96441_U();
				ScoreObjective _so = _sc.func_96518_b("Coins");
				if (_so == null)
					_so = _sc.func_199868_a("Coins", ScoreCriteria.field_96641_b,
							new StringTextComponent("Coins"), ScoreCriteria.RenderType.INTEGER);
				// The anonymous helper returns the current int score, or 0 without an objective,
				// and the score is set to that value minus 6250000, once per coin.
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
			// Only players receive the coin item; giveItemToPlayer drops near the player any part
			// of the stack that does not fit in the inventory.
			if (entity instanceof PlayerEntity) {
				ItemStack _setstack = new ItemStack(DiamondCoinItem.block);
				_setstack.func_190920_e(1);
				ItemHandlerHelper.giveItemToPlayer(((PlayerEntity) entity), _setstack);
			}
		}
	}
}
