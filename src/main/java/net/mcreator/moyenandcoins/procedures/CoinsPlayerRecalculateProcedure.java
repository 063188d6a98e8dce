/*
 * Recomputes an entity's coin total from its six stored tiers, each worth fifty of the one below.
 * It writes the total to the "Coins" scoreboard objective, stores it in the capability's Coins
 * field, syncs it, and then tells a player the total. The caller passes the entity in the
 * dependencies map under "entity".
 */
package net.mcreator.moyenandcoins.procedures;

import java.text.DecimalFormat;
import java.util.Map;

import net.mcreator.moyenandcoins.MoyenandcoinsMod;
import net.mcreator.moyenandcoins.MoyenandcoinsModVariables;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.scoreboard.ScoreCriteria;
import net.minecraft.scoreboard.ScoreObjective;
import net.minecraft.scoreboard.Scoreboard;
import net.minecraft.util.text.StringTextComponent;

/**
 * Sets the sender's "Coins" score and Coins variable to its coin total and shows it that total.
 */
public class CoinsPlayerRecalculateProcedure {
	public static void executeProcedure(Map<String, Object> dependencies) {
		// A null entity ends the procedure. The warning is logged only when the key is absent, so
		// a key mapped to null returns silently.
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				MoyenandcoinsMod.LOGGER.warn("Failed to load dependency entity for procedure CoinsPlayerRecalculate!");
			return;
		}
		Entity entity = (Entity) dependencies.get("entity");
		// Tier weights are powers of 50: 1, 50, 2500, 125000, 6250000 and 312500000. For example,
		// 1w 1s 1i 20g 0d 1n gives 1 + 50 + 2500 + 2500000 + 312500000 = 315002551.
		double total = (entity.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MoyenandcoinsModVariables.PlayerVariables())).coin_wood
				+ (entity.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MoyenandcoinsModVariables.PlayerVariables())).coin_stone * 50
				+ (entity.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MoyenandcoinsModVariables.PlayerVariables())).coin_iron * Math.pow(50, 2)
				+ (entity.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MoyenandcoinsModVariables.PlayerVariables())).coin_gold * Math.pow(50, 3)
				+ (entity.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MoyenandcoinsModVariables.PlayerVariables())).coin_diamond * Math.pow(50, 4)
				+ (entity.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MoyenandcoinsModVariables.PlayerVariables())).coin_netherite * Math.pow(50, 5);
		{
			Entity _ent = entity;
			Scoreboard _sc = _ent.field_70170_p.func_96441_U();
			ScoreObjective _so = _sc.func_96518_b("Coins");
			// The objective is created on first use so that the score below always has somewhere
			// to go.
			if (_so == null)
				_so = _sc.func_199868_a("Coins", ScoreCriteria.field_96641_b, new StringTextComponent("Coins"), ScoreCriteria.RenderType.INTEGER);
			// The int cast saturates, so a total above Integer.MAX_VALUE is stored as
			// Integer.MAX_VALUE, and any fraction is dropped.
			_sc.func_96529_a(_ent.func_195047_I_(), _so).func_96647_c((int) total);
		}
		{
			double _setval = total;
			// Without the capability, ifPresent does nothing, so no Coins value is stored or
			// synced.
			entity.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.Coins = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		if (entity instanceof PlayerEntity && !entity.field_70170_p.func_201670_d())
			((PlayerEntity) entity).func_146105_b(new StringTextComponent("You have " + new DecimalFormat("##").format(total) + " coins !"), false);
	}
}
