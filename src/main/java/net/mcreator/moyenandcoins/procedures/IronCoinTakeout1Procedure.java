/*
 * Withdraws one stored iron coin. When the entity's coin_iron count is above zero, it lowers that
 * count by 1 and lowers both the Coins balance and the Coins scoreboard score by 2500. It then
 * hands a player one iron coin item and shows a -2500$ message. The entity comes from the
 * dependency map under the key "entity"; a null value ends the call, and a warning is logged only
 * when the key is absent. Each step reads the capability again, so it sees the write made by the
 * step before it.
 */
package net.mcreator.moyenandcoins.procedures;

import java.util.Map;

import net.mcreator.moyenandcoins.MoyenandcoinsMod;
import net.mcreator.moyenandcoins.MoyenandcoinsModVariables;
import net.mcreator.moyenandcoins.item.IronCoinItem;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.scoreboard.ScoreCriteria;
import net.minecraft.scoreboard.ScoreObjective;
import net.minecraft.scoreboard.Scoreboard;
import net.minecraft.util.text.StringTextComponent;
import net.minecraftforge.items.ItemHandlerHelper;

public class IronCoinTakeout1Procedure {

	public static void executeProcedure(Map<String, Object> dependencies) {
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				MoyenandcoinsMod.LOGGER.warn("Failed to load dependency entity for procedure IronCoinTakeout1!");
			return;
		}
		Entity entity = (Entity) dependencies.get("entity");
		// When the capability is absent, orElse reads the defaults of a fresh PlayerVariables,
		// while the writes below go through ifPresent and so change nothing.
		if (entity.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MoyenandcoinsModVariables.PlayerVariables()).coin_iron > 0) {
			{
				// The new value is computed outside the lambda so that the lambda can capture it,
				// and each write is followed by a sync call.
				double _setval = entity.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MoyenandcoinsModVariables.PlayerVariables()).coin_iron - 1;
				entity.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.coin_iron = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				double _setval = entity.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MoyenandcoinsModVariables.PlayerVariables()).Coins - 2500;
				entity.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.Coins = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				Entity _ent = entity;
				Scoreboard _sc = _ent.field_70170_p.func_96441_U();
				// The Coins objective is created when missing, so the score below always has an
				// objective to be set on.
				ScoreObjective _so = _sc.func_96518_b("Coins");
				if (_so == null)
					_so = _sc.func_199868_a("Coins", ScoreCriteria.field_96641_b, new StringTextComponent("Coins"), ScoreCriteria.RenderType.INTEGER);
				// The inner getScore returns 0 when the objective is missing.
				_sc.func_96529_a(_ent.func_195047_I_(), _so).func_96647_c(new Object() {
					public int getScore(String score, Entity _ent) {
						Scoreboard _sc = _ent.field_70170_p.func_96441_U();
						ScoreObjective _so = _sc.func_96518_b(score);
						if (_so != null)
							return _sc.func_96529_a(_ent.func_195047_I_(), _so).func_96652_c();
						return 0;
					}
				}.getScore("Coins", entity) - 2500);
			}
			// Only a player receives the coin item, and giveItemToPlayer drops in the world
			// whatever the inventory cannot hold.
			if (entity instanceof PlayerEntity) {
				ItemStack _setstack = new ItemStack(IronCoinItem.block);
				_setstack.func_190920_e(1);
				ItemHandlerHelper.giveItemToPlayer(((PlayerEntity) entity), _setstack);
			}
			if (entity instanceof PlayerEntity && !entity.field_70170_p.func_201670_d()) {
				((PlayerEntity) entity).func_146105_b(new StringTextComponent("\u00A7c-2500$"), (true));
			}
		}
	}
}
