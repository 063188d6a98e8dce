/*
 * Withdraws up to 25 gold coins from the player's stored balance in one call and hands each one
 * out as a gold coin item. Each pass first checks coin_gold. If it is positive, the pass lowers
 * coin_gold by 1 and lowers both the Coins field and the "Coins" scoreboard score by 125000, then
 * gives one item. The amounts are summed for a single closing message.
 */
package net.mcreator.moyenandcoins.procedures;

import java.text.DecimalFormat;
import java.util.Map;

import net.mcreator.moyenandcoins.MoyenandcoinsMod;
import net.mcreator.moyenandcoins.MoyenandcoinsModVariables;
import net.mcreator.moyenandcoins.item.GoldCoinItem;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.scoreboard.ScoreCriteria;
import net.minecraft.scoreboard.ScoreObjective;
import net.minecraft.scoreboard.Scoreboard;
import net.minecraft.util.text.StringTextComponent;
import net.minecraftforge.items.ItemHandlerHelper;

public class GoldCoinTake5Procedure {
	public static void executeProcedure(Map<String, Object> dependencies) {
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				MoyenandcoinsMod.LOGGER.warn("Failed to load dependency entity for procedure GoldCoinTake5!");
			return;
		}
		Entity entity = (Entity) dependencies.get("entity");
		// Grows by 125000 per coin actually withdrawn, and stays 0 when coin_gold starts at 0 or
		// below.
		double takeout = 0;
		takeout = 0;
		// Passes after the balance runs out do nothing. With coin_gold at 3, only the first three
		// passes withdraw, and takeout ends at 375000.
		for (int index0 = 0; index0 < 25; index0++) {
			if ((entity.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new MoyenandcoinsModVariables.PlayerVariables()).coin_gold) > 0) {
				takeout = takeout + 125000;
				{
					double _setval = (entity.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new MoyenandcoinsModVariables.PlayerVariables()).coin_gold) - 1;
					entity.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.ifPresent(capability -> {
								capability.coin_gold = _setval;
								capability.syncPlayerVariables(entity);
							});
				}
				{
					// Only coin_gold gates the pass, so Coins and the score are lowered by the
					// full amount whatever their current values.
					double _setval = (entity.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new MoyenandcoinsModVariables.PlayerVariables()).Coins) - 125000;
					entity.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.ifPresent(capability -> {
								capability.Coins = _setval;
								capability.syncPlayerVariables(entity);
							});
				}
				{
					Entity _ent = entity;
					// The objective is created if missing so the subtraction has a target. Here
					// the int result is passed directly, with no cast.
					Scoreboard _sc = _ent.field_70170_p.func_96441_U();
					ScoreObjective _so = _sc.func_96518_b("Coins");
					if (_so == null)
						_so = _sc.func_199868_a("Coins", ScoreCriteria.field_96641_b, new StringTextComponent("Coins"),
								ScoreCriteria.RenderType.INTEGER);
					// current score, 0 if the objective does not exist
					_sc.func_96529_a(_ent.func_195047_I_(), _so).func_96647_c(new Object() {
						public int getScore(String score, Entity _ent) {
							Scoreboard _sc = _ent.field_70170_p.func_96441_U();
							ScoreObjective _so = _sc.func_96518_b(score);
							if (_so != null)
								return _sc.func_96529_a(_ent.func_195047_I_(), _so).func_96652_c();
							return 0;
						}
					}.getScore("Coins", entity) - 125000);
				}
				if (entity instanceof PlayerEntity) {
					ItemStack _setstack = new ItemStack(GoldCoinItem.block);
					_setstack.func_190920_e(1);
					// ItemHandlerHelper.giveItemToPlayer inserts the stack into the inventory, or
					// drops it at the player when it does not fit.
					ItemHandlerHelper.giveItemToPlayer(((PlayerEntity) entity), _setstack);
				}
			}
		}
		// The message appears whenever gold was withdrawn, also when it empties the balance.
		if ((takeout > 0) && (entity instanceof PlayerEntity)) {
			// Sent only when func_201670_d() is false. For three coins withdrawn, it reads
			// "-375000$".
			if (!entity.field_70170_p.func_201670_d()) {
				((PlayerEntity) entity)
						.func_146105_b(new StringTextComponent(("\u00A7c" + "-" + (new DecimalFormat("##").format(takeout)) + "$")),
								(true));
			}
		}
	}
}
