/*
 * Deposits gold coin items from a player's inventory into stored balances. Each coin removed adds
 * 1 to the coin_gold capability field and 125000 to the player's "Coins" scoreboard score,
 * creating that objective if it is absent. When entity.func_225608_bj_() is true, the deposit
 * repeats for every matching coin and the summed amount is reported; otherwise one coin is
 * deposited and a fixed amount is shown. After each deposit, if AutoConvert is set, every full 50
 * coin_gold is traded for 1 coin_diamond.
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

public class GoldCoinRightClickedProcedure {
	public static void executeProcedure(Map<String, Object> dependencies) {
		// A null "entity" ends the procedure. The warning is logged only when the key is absent,
		// so a key mapped to null returns silently.
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				MoyenandcoinsMod.LOGGER.warn("Failed to load dependency entity for procedure GoldCoinRightClicked!");
			return;
		}
		Entity entity = (Entity) dependencies.get("entity");
		// Running total for the bulk branch, used only in its message.
		double deposit = 0;
		if (entity.func_225608_bj_()) {
			deposit = 0;
			// The condition is re-evaluated after each removal, so the loop ends once func_70431_c
			// no longer finds a gold coin. A non-player entity never enters it and deposits
			// nothing.
			while ((entity instanceof PlayerEntity && ((PlayerEntity) entity).field_71071_by
					.func_70431_c(new ItemStack(GoldCoinItem.block)))) {
				if (entity instanceof PlayerEntity) {
					// At most one item whose func_77973_b matches the gold coin is removed per
					// pass, which keeps one coin per iteration for the increments below.
					ItemStack _stktoremove = new ItemStack(GoldCoinItem.block);
					((PlayerEntity) entity).field_71071_by.func_234564_a_(p -> _stktoremove.func_77973_b() == p.func_77973_b(),
							1, ((PlayerEntity) entity).field_71069_bz.func_234641_j_());
				}
				{
					// The new value is computed outside the lambda because the lambda needs an
					// effectively final value. Without the capability, orElse reads from a fresh
					// PlayerVariables and ifPresent skips the write.
					double _setval = (entity.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new MoyenandcoinsModVariables.PlayerVariables()).coin_gold) + 1;
					entity.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.ifPresent(capability -> {
								capability.coin_gold = _setval;
								capability.syncPlayerVariables(entity);
							});
				}
				{
					Entity _ent = entity;
					// Creating a missing objective first means the helper below always finds it.
					// The sum is a double cast to int, which clamps at Integer.MAX_VALUE instead
					// of wrapping.
					Scoreboard _sc = _ent.field_70170_p.func_96441_U();
					ScoreObjective _so = _sc.func_96518_b("Coins");
					if (_so == null)
						_so = _sc.func_199868_a("Coins", ScoreCriteria.field_96641_b, new StringTextComponent("Coins"),
								ScoreCriteria.RenderType.INTEGER);
					// current score, 0 if the objective does not exist
					_sc.func_96529_a(_ent.func_195047_I_(), _so).func_96647_c((int) (new Object() {
						public int getScore(String score, Entity _ent) {
							Scoreboard _sc = _ent.field_70170_p.func_96441_U();
							ScoreObjective _so = _sc.func_96518_b(score);
							if (_so != null)
								return _sc.func_96529_a(_ent.func_195047_I_(), _so).func_96652_c();
							return 0;
						}
					}.getScore("Coins", entity) + (double) 125000));
				}
				// Example: three coins give three passes and a deposit of 375000, shown as
				// "+375000$".
				deposit = deposit + 125000;
				// Conversion runs after every single coin, re-reading the balance on each pass.
				// With coin_gold at 49, the next coin makes it 50, which becomes 0 gold plus 1
				// coin_diamond. A balance of 120 converts twice and leaves 20.
				while (((entity.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MoyenandcoinsModVariables.PlayerVariables()).coin_gold) >= 50) && ((entity
								.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new MoyenandcoinsModVariables.PlayerVariables()).AutoConvert == true))) {
					{
						double _setval = (entity
								.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new MoyenandcoinsModVariables.PlayerVariables()).coin_gold) - 50;
						entity.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.ifPresent(capability -> {
									capability.coin_gold = _setval;
									capability.syncPlayerVariables(entity);
								});
					}
					{
						double _setval = (entity
								.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new MoyenandcoinsModVariables.PlayerVariables()).coin_diamond) + 1;
						entity.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.ifPresent(capability -> {
									capability.coin_diamond = _setval;
									capability.syncPlayerVariables(entity);
								});
					}
				}
			}
			if (entity instanceof PlayerEntity) {
				// The message is sent only when func_201670_d() is false. DecimalFormat("##")
				// prints the total without fraction digits or grouping, and a bulk call that
				// deposited nothing still sends one.
				if (!entity.field_70170_p.func_201670_d()) {
					((PlayerEntity) entity).func_146105_b(
							new StringTextComponent(("\u00A76" + "+" + (new DecimalFormat("##").format(deposit)) + "$")),
							(true));
				}
			}
		} else {
			// Single deposit: one matching gold coin item is removed, then balance and score are
			// raised by one coin's worth, as in the loop above.
			if (entity instanceof PlayerEntity) {
				ItemStack _stktoremove = new ItemStack(GoldCoinItem.block);
				((PlayerEntity) entity).field_71071_by.func_234564_a_(p -> _stktoremove.func_77973_b() == p.func_77973_b(), 1,
						((PlayerEntity) entity).field_71069_bz.func_234641_j_());
			}
			{
				double _setval = (entity.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MoyenandcoinsModVariables.PlayerVariables()).coin_gold) + 1;
				entity.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.ifPresent(capability -> {
							capability.coin_gold = _setval;
							capability.syncPlayerVariables(entity);
						});
			}
			{
				Entity _ent = entity;
				Scoreboard _sc = _ent.field_70170_p.func_96441_U();
				ScoreObjective _so = _sc.func_96518_b("Coins");
				if (_so == null)
					_so = _sc.func_199868_a("Coins", ScoreCriteria.field_96641_b, new StringTextComponent("Coins"),
							ScoreCriteria.RenderType.INTEGER);
				// current score, 0 if the objective does not exist
				_sc.func_96529_a(_ent.func_195047_I_(), _so).func_96647_c((int) (new Object() {
					public int getScore(String score, Entity _ent) {
						Scoreboard _sc = _ent.field_70170_p.func_96441_U();
						ScoreObjective _so = _sc.func_96518_b(score);
						if (_so != null)
							return _sc.func_96529_a(_ent.func_195047_I_(), _so).func_96652_c();
						return 0;
					}
				}.getScore("Coins", entity) + (double) 125000));
			}
			// The amount here is a fixed literal and must be changed together with the score change
			// above if the coin value changes.
			if (entity instanceof PlayerEntity) {
				if (!entity.field_70170_p.func_201670_d()) {
					((PlayerEntity) entity)
							.func_146105_b(new StringTextComponent(("\u00A76" + "+" + "125000" + "$")), (true));
				}
			}
			// The same conversion as in the bulk branch, run once after this single deposit.
			while (((entity.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new MoyenandcoinsModVariables.PlayerVariables()).coin_gold) >= 50) && ((entity
							.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new MoyenandcoinsModVariables.PlayerVariables()).AutoConvert == true))) {
				{
					double _setval = (entity.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new MoyenandcoinsModVariables.PlayerVariables()).coin_gold) - 50;
					entity.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.ifPresent(capability -> {
								capability.coin_gold = _setval;
								capability.syncPlayerVariables(entity);
							});
				}
				{
					double _setval = (entity.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new MoyenandcoinsModVariables.PlayerVariables()).coin_diamond) + 1;
					entity.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.ifPresent(capability -> {
								capability.coin_diamond = _setval;
								capability.syncPlayerVariables(entity);
							});
				}
			}
		}
	}
}
