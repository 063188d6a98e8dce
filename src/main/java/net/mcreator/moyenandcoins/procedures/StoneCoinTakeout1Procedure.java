/*
 * Withdraws a single stone coin when the entity's coin_stone balance is positive. It lowers
 * coin_stone by 1 and Coins by 50, lowers the Coins scoreboard entry by 50, gives a PlayerEntity
 * one StoneCoinItem and shows a fixed red "-50$" message. With a zero or negative balance nothing
 * changes and no message appears. Each value is read fresh from the player-variables capability
 * just before it is written.
 */
package net.mcreator.moyenandcoins.procedures;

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

public class StoneCoinTakeout1Procedure {
	public static void executeProcedure(Map<String, Object> dependencies) {
		// A missing "entity" key is logged as a warning; a key that is present but null returns
		// without logging.
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				MoyenandcoinsMod.LOGGER.warn("Failed to load dependency entity for procedure StoneCoinTakeout1!");
			return;
		}
		Entity entity = (Entity) dependencies.get("entity");
		if ((entity.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new MoyenandcoinsModVariables.PlayerVariables())).coin_stone > 0) {
			{
				// Writes happen only through ifPresent, so an entity without the capability loses
				// nothing even though the orElse default is read. Each write is followed by
				// syncPlayerVariables.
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
				// Creates the Coins objective when it is absent, so the score entry below exists.
				ScoreObjective _so = _sc.func_96518_b("Coins");
				if (_so == null)
					_so = _sc.func_199868_a("Coins", ScoreCriteria.field_96641_b, new StringTextComponent("Coins"), ScoreCriteria.RenderType.INTEGER);
				// The new score is the current one minus 50, with a missing objective read as 0; a
				// score of 200 becomes 150.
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
			if (entity instanceof PlayerEntity) {
				ItemStack _setstack = new ItemStack(StoneCoinItem.block);
				_setstack.func_190920_e(1);
				ItemHandlerHelper.giveItemToPlayer(((PlayerEntity) entity), _setstack);
			}
			// The message is fixed at 50, matching the single deduction, and is sent only when
			// func_201670_d on the world returns false.
			if (entity instanceof PlayerEntity && !entity.field_70170_p.func_201670_d()) {
				((PlayerEntity) entity).func_146105_b(new StringTextComponent("\u00a7c-50$"), (true));
			}
		}
	}
}
