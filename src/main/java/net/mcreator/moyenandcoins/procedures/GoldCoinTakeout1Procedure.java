/*
 * Withdraws a single gold coin when the stored coin_gold is positive. It lowers coin_gold by 1,
 * lowers both the Coins field and the "Coins" scoreboard score by 125000, gives one gold coin item
 * and shows a fixed message. With a balance of 0 or less, nothing changes and no message is sent.
 */
package net.mcreator.moyenandcoins.procedures;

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

public class GoldCoinTakeout1Procedure {
	public static void executeProcedure(Map<String, Object> dependencies) {
		// Returns early on a null entity, but warns only when the key itself is missing from the
		// map.
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				MoyenandcoinsMod.LOGGER.warn("Failed to load dependency entity for procedure GoldCoinTakeout1!");
			return;
		}
		Entity entity = (Entity) dependencies.get("entity");
		// Only coin_gold is checked. The score is lowered whatever it holds, so a score of 0
		// becomes -125000.
		if ((entity.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new MoyenandcoinsModVariables.PlayerVariables()).coin_gold) > 0) {
			{
				// The value is computed before the lambda, which needs it effectively final. If
				// the capability is absent, ifPresent skips the write and the sync.
				double _setval = (entity.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MoyenandcoinsModVariables.PlayerVariables()).coin_gold) - 1;
				entity.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.ifPresent(capability -> {
							capability.coin_gold = _setval;
							capability.syncPlayerVariables(entity);
						});
			}
			{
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
				// A missing "Coins" objective is created before the score is read, so the helper
				// below never falls back to 0 here.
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
			// The item goes to the inventory, or is dropped at the player when it does not fit.
			if (entity instanceof PlayerEntity) {
				ItemStack _setstack = new ItemStack(GoldCoinItem.block);
				_setstack.func_190920_e(1);
				ItemHandlerHelper.giveItemToPlayer(((PlayerEntity) entity), _setstack);
			}
			// The message is sent only when func_201670_d() is false.
			if (entity instanceof PlayerEntity) {
				// The literal must match the score change above.
				if (!entity.field_70170_p.func_201670_d()) {
					((PlayerEntity) entity)
							.func_146105_b(new StringTextComponent(("\u00A7c" + "-" + "125000" + "$")), (true));
				}
			}
		}
	}
}
