/*
 * Withdraws a single wood coin when the coin_wood balance is above zero and does nothing
 * otherwise. The withdrawal lowers coin_wood, the Coins variable and the "Coins" scoreboard score
 * by one each. It then gives one wood coin item to a player entity and shows "-1$" after a
 * formatting prefix.
 */
package net.mcreator.moyenandcoins.procedures;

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

public class WoodCoinTakeout1Procedure {
	/**
	 * Needs the entity under "entity". Without the key a warning is logged; with a null value the
	 * method returns without logging.
	 */
	public static void executeProcedure(Map<String, Object> dependencies) {
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				MoyenandcoinsMod.LOGGER.warn("Failed to load dependency entity for procedure WoodCoinTakeout1!");
			return;
		}
		Entity entity = (Entity) dependencies.get("entity");
		// A balance of zero or less skips every step below, so no item or message appears.
		if (((entity.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MoyenandcoinsModVariables.PlayerVariables())).coin_wood) > 0) {
			{
				// The value is computed before ifPresent so the lambda captures it. If the
				// capability is absent, the read uses a default PlayerVariables and the write is
				// skipped.
				double val = ((entity.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MoyenandcoinsModVariables.PlayerVariables())).coin_wood) - 1;
				entity.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.coin_wood = val;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				// Coins drops together with coin_wood, keeping both in step for each withdrawal.
				double val = ((entity.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MoyenandcoinsModVariables.PlayerVariables())).Coins) - 1;
				entity.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.Coins = val;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				Entity _entity = entity;
				Scoreboard _sc = _entity.field_70170_p.func_96441_U();
				// Creates the "Coins" objective if it does not exist, so the read below always
				// finds one.
				ScoreObjective _so = _sc.func_96518_b("Coins");
				if (_so == null)
					_so = _sc.func_199868_a("Coins", ScoreCriteria.field_96641_b, new StringTextComponent("Coins"), ScoreCriteria.RenderType.INTEGER);
				Score _sco = _sc.func_96529_a(_entity.func_195047_I_(), _so);
				// Plain int arithmetic: a score of 5 becomes 4, and 0 becomes -1.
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
			// A non-player entity still has its variables and score lowered but gets no item.
			if (entity instanceof PlayerEntity) {
				ItemStack _setstack = new ItemStack(WoodCoinItem.block);
				_setstack.func_190920_e(1);
				ItemHandlerHelper.giveItemToPlayer(((PlayerEntity) entity), _setstack);
			}
			// The message is sent only when func_201670_d is false on the entity's world.
			if (entity instanceof PlayerEntity && !entity.field_70170_p.func_201670_d()) {
				((PlayerEntity) entity).func_146105_b(new StringTextComponent(("\u00A7c-1$")), (true));
			}
		}
	}
}
