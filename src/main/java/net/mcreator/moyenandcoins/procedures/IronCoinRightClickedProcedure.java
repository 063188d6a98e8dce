/*
 * Credits iron-coin items from a player's inventory to the stored balance. When func_225608_bj_()
 * is true, it loops, removing one iron-coin item per pass, adding 1 to coin_iron and 2500 to the
 * "Coins" scoreboard score, then reports the summed deposit. Otherwise it does the same once and
 * reports +2500$. After each credited coin, stored coin_iron of 50 or more is folded into
 * coin_gold while AutoConvert is set. Both branches keep their state in
 * PLAYER_VARIABLES_CAPABILITY and on the scoreboard, re-reading each before writing.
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
import net.minecraft.scoreboard.Score;
import net.minecraft.scoreboard.ScoreCriteria;
import net.minecraft.scoreboard.ScoreObjective;
import net.minecraft.scoreboard.Scoreboard;
import net.minecraft.util.text.StringTextComponent;

public class IronCoinRightClickedProcedure {

	public static void executeProcedure(Map<String, Object> dependencies) {
		// A missing or null entity ends the call, and the warning is logged only when the key is
		// absent.
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				MoyenandcoinsMod.LOGGER.warn("Failed to load dependency entity for procedure IronCoinRightClicked!");
			return;
		}
		Entity entity = (Entity) dependencies.get("entity");
		// deposit starts at zero on every call, and only the bulk branch adds to it.
		double deposit = 0;
		if (entity.func_225608_bj_()) {
			deposit = 0;
			// The loop runs once per iron-coin item the player holds. Each pass removes one, which
			// is what lets it end. A non-player entity never enters it.
			while ((entity instanceof PlayerEntity)
					&& ((PlayerEntity) entity).field_71071_by.func_70431_c(new ItemStack(IronCoinItem.block))) {
				// The predicate matches on func_77973_b() alone, so any IronCoinItem stack
				// qualifies, and at most 1 item is removed per call.
				if ((entity instanceof PlayerEntity))
					((PlayerEntity) entity).field_71071_by.func_234564_a_(p -> new ItemStack(IronCoinItem.block).func_77973_b() == p.func_77973_b(), 1,
							((PlayerEntity) entity).field_71069_bz.func_234641_j_());
				{
					// coin_iron is read through the capability before each write, with a fresh
					// PlayerVariables as the read fallback. ifPresent skips the write when the
					// capability is absent.
					final double _setval = (entity.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new MoyenandcoinsModVariables.PlayerVariables())).coin_iron + 1;
					entity.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY,
							null).ifPresent(capability -> {
								capability.coin_iron = _setval;
								capability.syncPlayerVariables(entity);
							});
				}
				{
					Entity _ent = entity;
					Scoreboard _sc = _ent.field_70170_p.func_96441_U();
					ScoreObjective _so = _sc.func_96518_b("Coins");
					if (_so == null) {
						_so = _sc.func_199868_a("Coins", ScoreCriteria.field_96641_b, new StringTextComponent("Coins"), ScoreCriteria.RenderType.INTEGER);
					}
					Score _scr = _sc.func_96529_a(_ent.func_195047_I_(), _so);
					// The int score is added to 2500.0 and cast back to int, so the score rises by
					// 2500 per coin. The 0 fallback covers an objective the lookup cannot find.
					_scr.func_96647_c((int) (new Object() {
						public int getScore(String score, Entity _ent) {
							Scoreboard _sc = _ent.field_70170_p.func_96441_U();
							ScoreObjective _so = _sc.func_96518_b(score);
							if (_so != null)
								return _sc.func_96529_a(_ent.func_195047_I_(), _so).func_96652_c();
							return 0;
						}
					}.getScore("Coins", entity) + (double) 2500));
				}
				// deposit totals only the money shown in the message; 40 coins give +100000$.
				deposit = deposit + 2500;
				// With auto-convert on, every 50 iron coins become one gold coin
				while ((((entity.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MoyenandcoinsModVariables.PlayerVariables()))
						.coin_iron >= 50)
						&& ((entity.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new MoyenandcoinsModVariables.PlayerVariables())).AutoConvert))) {
					{
						// Conversion runs after every single coin, not once at the end. Starting
						// at coin_iron 48 and depositing 3 coins gives 49, then 50, which converts
						// to 0 and one gold, then 1.
						final double _setval = (entity.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new MoyenandcoinsModVariables.PlayerVariables())).coin_iron - 50;
						entity.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY,
								null).ifPresent(capability -> {
									capability.coin_iron = _setval;
									capability.syncPlayerVariables(entity);
								});
					}
					{
						final double _setval = (entity.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new MoyenandcoinsModVariables.PlayerVariables())).coin_gold + 1;
						entity.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY,
								null).ifPresent(capability -> {
									capability.coin_gold = _setval;
									capability.syncPlayerVariables(entity);
								});
					}
				}
			}
			// The summed deposit is announced once after the loop, only for a player and only when
			// func_201670_d() is false.
			if ((entity instanceof PlayerEntity) && !entity.field_70170_p.func_201670_d())
				((PlayerEntity) entity).func_146105_b(new StringTextComponent("\u00A76" + "+" + new DecimalFormat("##").format(deposit) + ("$")), (true));
		} else {
			// Otherwise exactly one coin is handled: one matching item removed, one coin credited,
			// and +2500 on the scoreboard.
			if ((entity instanceof PlayerEntity))
				((PlayerEntity) entity).field_71071_by.func_234564_a_(p -> new ItemStack(IronCoinItem.block).func_77973_b() == p.func_77973_b(), 1,
						((PlayerEntity) entity).field_71069_bz.func_234641_j_());
			{
				final double _setval = (entity.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MoyenandcoinsModVariables.PlayerVariables())).coin_iron + 1;
				entity.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY,
						null).ifPresent(capability -> {
							capability.coin_iron = _setval;
							capability.syncPlayerVariables(entity);
						});
			}
			{
				Entity _ent = entity;
				Scoreboard _sc = _ent.field_70170_p.func_96441_U();
				ScoreObjective _so = _sc.func_96518_b("Coins");
				if (_so == null) {
					_so = _sc.func_199868_a("Coins", ScoreCriteria.field_96641_b, new StringTextComponent("Coins"), ScoreCriteria.RenderType.INTEGER);
				}
				Score _scr = _sc.func_96529_a(_ent.func_195047_I_(), _so);
				_scr.func_96647_c((int) (new Object() {
					public int getScore(String score, Entity _ent) {
						Scoreboard _sc = _ent.field_70170_p.func_96441_U();
						ScoreObjective _so = _sc.func_96518_b(score);
						if (_so != null)
							return _sc.func_96529_a(_ent.func_195047_I_(), _so).func_96652_c();
						return 0;
					}
				}.getScore("Coins", entity) + (double) 2500));
			}
			// The fixed +2500$ message is sent before conversion, so it reflects the deposit
			// rather than any gold gained.
			if ((entity instanceof PlayerEntity) && !entity.field_70170_p.func_201670_d())
				((PlayerEntity) entity).func_146105_b(new StringTextComponent("\u00A76" + "+2500$"), (true));
			// This is the same conversion as in the bulk branch, run once after the single coin.
			// With AutoConvert off, coin_iron keeps growing past 50.
			while ((((entity.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MoyenandcoinsModVariables.PlayerVariables()))
					.coin_iron >= 50)
					&& ((entity.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new MoyenandcoinsModVariables.PlayerVariables())).AutoConvert))) {
				{
					final double _setval = (entity.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new MoyenandcoinsModVariables.PlayerVariables())).coin_iron - 50;
					entity.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY,
							null).ifPresent(capability -> {
								capability.coin_iron = _setval;
								capability.syncPlayerVariables(entity);
							});
				}
				{
					final double _setval = (entity.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new MoyenandcoinsModVariables.PlayerVariables())).coin_gold + 1;
					entity.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY,
							null).ifPresent(capability -> {
								capability.coin_gold = _setval;
								capability.syncPlayerVariables(entity);
							});
				}
			}
		}
	}
}
