/*
 * Moves a player's whole stored wood-coin balance back into their inventory as items. It reads
 * coin_wood from the player-variables capability and, when it is positive, shows a red "-N$"
 * message to a PlayerEntity. It then loops once per coin: it lowers coin_wood and Coins by one in
 * the capability, syncing after each write, lowers the "Coins" scoreboard score by one, and gives
 * one wood coin item. For example, coin_wood 3 gives three iterations, three items, and a drop of
 * 3 in both Coins and the score.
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
import net.minecraft.scoreboard.ScoreCriteria;
import net.minecraft.scoreboard.ScoreObjective;
import net.minecraft.scoreboard.Scoreboard;
import net.minecraft.util.text.StringTextComponent;
import net.minecraftforge.items.ItemHandlerHelper;

public class WoodCoinTakeoutAllProcedure {
	public static void executeProcedure(Map<String, Object> dependencies) {
		// A present key mapped to null also returns here, but the warning is logged only when the
		// key is missing entirely.
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				MoyenandcoinsMod.LOGGER.warn("Failed to load dependency entity for procedure WoodCoinTakeoutAll!");
			return;
		}
		Entity entity = (Entity) dependencies.get("entity");
		if ((entity.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new MoyenandcoinsModVariables.PlayerVariables())).coin_wood > 0) {
			if (entity instanceof PlayerEntity) {
				// The message is sent only when func_201670_d is false. The second argument true
				// is passed along with the text.
				if (!entity.field_70170_p.func_201670_d())
					((PlayerEntity) entity).func_146105_b(new StringTextComponent("§c-"
							+ new DecimalFormat("##").format((entity.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new MoyenandcoinsModVariables.PlayerVariables())).coin_wood)
							+ "$"), (true));
			}
		}
		// Turn every stored wood coin back into an item, one at a time
		while ((entity.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new MoyenandcoinsModVariables.PlayerVariables())).coin_wood > 0) {
			{
				// Each value is re-read from the capability, so it reflects the previous
				// iteration's write.
				double _setval = (entity.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MoyenandcoinsModVariables.PlayerVariables())).coin_wood - 1;
				entity.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.coin_wood = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				double _setval = (entity.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MoyenandcoinsModVariables.PlayerVariables())).Coins - 1;
				entity.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.Coins = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				Scoreboard _sc = entity.field_70170_p.func_96441_U();
				// The objective is created if missing, so the getter below always finds it.
				ScoreObjective _so = _sc.func_96518_b("Coins");
				if (_so == null)
					_so = _sc.func_199868_a("Coins", ScoreCriteria.field_96641_b, new StringTextComponent("Coins"), ScoreCriteria.RenderType.INTEGER);
				_sc.func_96529_a(entity.func_195047_I_(), _so).func_96647_c(new Object() {
					public int getScore(String score, Entity _ent) {
						Scoreboard _sc = _ent.field_70170_p.func_96441_U();
						ScoreObjective _so = _sc.func_96518_b(score);
						if (_so != null)
							return _sc.func_96529_a(_ent.func_195047_I_(), _so).func_96652_c();
						// If the objective is missing the score is treated as 0, so the new score
						// would be -1.
						return 0;
					}
				}.getScore("Coins", entity) - 1);
			}
			if (entity instanceof PlayerEntity) {
				ItemStack _setstack = new ItemStack(WoodCoinItem.block);
				_setstack.func_190920_e(1);
				// Forge's giveItemToPlayer drops any part of the stack that does not fit into the
				// inventory.
				ItemHandlerHelper.giveItemToPlayer(((PlayerEntity) entity), _setstack);
			}
		}
	}
}
