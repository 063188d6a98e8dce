/*
 * Withdraws every stored iron coin at once. A single message first reports the total, then a loop
 * repeats the one-coin withdrawal until coin_iron is no longer above zero. Each pass lowers
 * coin_iron by 1, lowers both the Coins balance and the Coins scoreboard score by 2500, and gives
 * a player one iron coin item, so the balance, score and item count move together. The entity is
 * read from the dependency map; a null value stops the call, and a warning is logged only when the
 * key is missing.
 */
package net.mcreator.moyenandcoins.procedures;

import java.text.DecimalFormat;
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

public class IronCoinTakeoutAllProcedure {

	public static void executeProcedure(Map<String, Object> dependencies) {
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				MoyenandcoinsMod.LOGGER.warn("Failed to load dependency entity for procedure IronCoinTakeoutAll!");
			return;
		}
		Entity entity = (Entity) dependencies.get("entity");
		if (entity.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MoyenandcoinsModVariables.PlayerVariables()).coin_iron > 0) {
			// The total is coin_iron times 2500, printed with no fraction digits by the "##"
			// pattern; for example, 4 coins give 10000 and the text -10000$. It is computed before
			// the loop runs, while the count is still at its starting value.
			if (entity instanceof PlayerEntity && !entity.field_70170_p.func_201670_d()) {
				((PlayerEntity) entity)
						.func_146105_b(
								new StringTextComponent(
										"\u00A7c-"
												+ new DecimalFormat("##").format(
														entity.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MoyenandcoinsModVariables.PlayerVariables()).coin_iron
																* 2500)
												+ "$"),
								(true));
			}
		}
		// The count is read again on every pass, so a whole count of 3 gives 3 passes, 3 items and
		// a score lowered by 7500.
		while (entity.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MoyenandcoinsModVariables.PlayerVariables()).coin_iron > 0) {
			{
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
				ScoreObjective _so = _sc.func_96518_b("Coins");
				if (_so == null)
					_so = _sc.func_199868_a("Coins", ScoreCriteria.field_96641_b, new StringTextComponent("Coins"), ScoreCriteria.RenderType.INTEGER);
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
			// A non-player entity still loses the stored count and balance on each pass, but it
			// receives no item.
			if (entity instanceof PlayerEntity) {
				ItemStack _setstack = new ItemStack(IronCoinItem.block);
				_setstack.func_190920_e(1);
				ItemHandlerHelper.giveItemToPlayer(((PlayerEntity) entity), _setstack);
			}
		}
	}
}
