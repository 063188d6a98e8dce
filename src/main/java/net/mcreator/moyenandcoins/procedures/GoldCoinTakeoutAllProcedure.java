/*
 * Withdraws the entity's entire stored gold-coin balance as items. After the entity dependency
 * check, it announces the total once, then repeats one step per stored gold coin: lower coin_gold
 * by 1, subtract 125000 from Coins and from the "Coins" scoreboard score, and give one
 * GoldCoinItem. The balances live in PLAYER_VARIABLES_CAPABILITY and are re-read before every
 * write.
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
import net.minecraft.scoreboard.Score;
import net.minecraft.scoreboard.ScoreCriteria;
import net.minecraft.scoreboard.ScoreObjective;
import net.minecraft.scoreboard.Scoreboard;
import net.minecraft.util.text.StringTextComponent;
import net.minecraftforge.items.ItemHandlerHelper;

public class GoldCoinTakeoutAllProcedure {

	public static void executeProcedure(Map<String, Object> dependencies) {
		// A missing or null entity ends the call, and the warning is logged only when the key is
		// absent, not when it maps to null.
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				MoyenandcoinsMod.LOGGER.warn("Failed to load dependency entity for procedure GoldCoinTakeoutAll!");
			return;
		}
		Entity entity = (Entity) dependencies.get("entity");
		// The total comes from the starting gold count, so 3 gold coins show -375000$. It is sent
		// only to a player, and only when func_201670_d() is false.
		if ((entity.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MoyenandcoinsModVariables.PlayerVariables()))
				.coin_gold > 0
				&& entity instanceof PlayerEntity && !entity.field_70170_p.func_201670_d())
			((PlayerEntity) entity).func_146105_b(new StringTextComponent("\u00A7c" + "-" + new DecimalFormat("##").format(
					(entity.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MoyenandcoinsModVariables.PlayerVariables()))
							.coin_gold
							* 125000)
					+ ("$")), (true));
		// Each pass removes one gold coin. If the capability is absent, reads fall back to a fresh
		// PlayerVariables and the ifPresent writes do nothing.
		while ((entity.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MoyenandcoinsModVariables.PlayerVariables()))
				.coin_gold > 0) {
			{
				// _setval is computed outside the lambda because captured locals must be
				// effectively final.
				final double _setval = (entity.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MoyenandcoinsModVariables.PlayerVariables()))
						.coin_gold - 1;
				entity.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY,
						null).ifPresent(capability -> {
							capability.coin_gold = _setval;
							capability.syncPlayerVariables(entity);
						});
			}
			{
				final double _setval = (entity.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MoyenandcoinsModVariables.PlayerVariables()))
						.Coins - 125000;
				entity.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY,
						null).ifPresent(capability -> {
							capability.Coins = _setval;
							capability.syncPlayerVariables(entity);
						});
			}
			{
				// Creates the "Coins" objective if it is absent, then sets this entity's score to
				// its current value minus 125000. The 0 fallback covers an objective the lookup
				// cannot find.
				Entity _ent = entity;
				Scoreboard _sc = _ent.field_70170_p.func_96441_U();
				ScoreObjective _so = _sc.func_96518_b("Coins");
				if (_so == null) {
					_so = _sc.func_199868_a("Coins", ScoreCriteria.field_96641_b, new StringTextComponent("Coins"), ScoreCriteria.RenderType.INTEGER);
				}
				Score _scr = _sc.func_96529_a(_ent.func_195047_I_(), _so);
				_scr.func_96647_c(new Object() {
					public int getScore(String score, Entity _ent) {
						Scoreboard _sc = _ent.field_70170_p.func_96441_U();
						ScoreObjective _so = _sc.func_96518_b(score);
						if (_so != null)
							return _sc.func_96529_a(_ent.func_195047_I_(), _so).func_96652_c();
						return 0;
					}
				}.getScore("Coins", entity) - 125000);
			}
			// Non-players still lose balance and score but get no item.
			if (entity instanceof PlayerEntity) {
				ItemStack _setstack = (new ItemStack(GoldCoinItem.block));
				_setstack.func_190920_e(1);
				ItemHandlerHelper.giveItemToPlayer(((PlayerEntity) entity), _setstack);
			}
		}
	}
}
