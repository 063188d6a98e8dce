/*
 * Deposits netherite coin items into the entity's stored count, each coin being worth 312500000 on
 * the Coins scoreboard score. When the entity is sneaking, a loop removes coins from a player's
 * inventory one at a time while any remain, adding 1 to coin_netherite and 312500000 to the score
 * for each, then shows the summed deposit once. Otherwise exactly one coin is removed and credited
 * the same way, followed by a fixed +312500000$ message. The capability's Coins balance field is
 * not written here; only the count and the score change. The entity comes from the dependency map,
 * and a null value ends the call.
 */
package net.mcreator.moyenandcoins.procedures;

import java.text.DecimalFormat;
import java.util.Map;

import net.mcreator.moyenandcoins.MoyenandcoinsMod;
import net.mcreator.moyenandcoins.MoyenandcoinsModVariables;
import net.mcreator.moyenandcoins.item.NetheriteCoinItem;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.scoreboard.ScoreCriteria;
import net.minecraft.scoreboard.ScoreObjective;
import net.minecraft.scoreboard.Scoreboard;
import net.minecraft.util.text.StringTextComponent;

public class NetheriteCoinRightClickedProcedure {

	public static void executeProcedure(Map<String, Object> dependencies) {
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				MoyenandcoinsMod.LOGGER.warn("Failed to load dependency entity for procedure NetheriteCoinRightClicked!");
			return;
		}
		Entity entity = (Entity) dependencies.get("entity");
		// deposit adds up the deposited amount for the message shown when sneaking.
		double deposit = 0;
		// The loop condition checks the inventory before every pass, and each pass removes one
		// coin, so the loop ends once none are left; a non-player entity never enters it.
		if (entity.func_225608_bj_()) {
			deposit = 0;
			while (entity instanceof PlayerEntity && ((PlayerEntity) entity).field_71071_by.func_70431_c(new ItemStack(NetheriteCoinItem.block))) {
				if (entity instanceof PlayerEntity) {
					// The predicate matches by item only, and the count of 1 takes away a single
					// coin per pass.
					ItemStack _stktoremove = new ItemStack(NetheriteCoinItem.block);
					((PlayerEntity) entity).field_71071_by.func_234564_a_(p -> _stktoremove.func_77973_b() == p.func_77973_b(), 1, ((PlayerEntity) entity).field_71069_bz.func_234641_j_());
				}
				{
					double _setval = entity.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MoyenandcoinsModVariables.PlayerVariables()).coin_netherite + 1;
					entity.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.coin_netherite = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					// The score is an int; the sum is taken as a double, so a total past the int
					// range stops at Integer.MAX_VALUE.
					Entity _ent = entity;
					Scoreboard _sc = _ent.field_70170_p.func_96441_U();
					ScoreObjective _so = _sc.func_96518_b("Coins");
					if (_so == null)
						_so = _sc.func_199868_a("Coins", ScoreCriteria.field_96641_b, new StringTextComponent("Coins"), ScoreCriteria.RenderType.INTEGER);
					_sc.func_96529_a(_ent.func_195047_I_(), _so).func_96647_c((int) (new Object() {
						public int getScore(String score, Entity _ent) {
							Scoreboard _sc = _ent.field_70170_p.func_96441_U();
							ScoreObjective _so = _sc.func_96518_b(score);
							if (_so != null)
								return _sc.func_96529_a(_ent.func_195047_I_(), _so).func_96652_c();
							return 0;
						}
					}.getScore("Coins", entity) + (double) 312500000));
				}
				// Example: 3 coins make deposit = 937500000, shown as "+937500000$".
				deposit = deposit + 312500000;
			}
			if (entity instanceof PlayerEntity && !entity.field_70170_p.func_201670_d()) {
				((PlayerEntity) entity).func_146105_b(new StringTextComponent("\u00A76+" + new DecimalFormat("##").format(deposit) + "$"), (true));
			}
		} else {
			// Without sneaking, no loop or inventory check runs: one coin is removed, and 1 and
			// 312500000 are added a single time.
			if (entity instanceof PlayerEntity) {
				ItemStack _stktoremove = new ItemStack(NetheriteCoinItem.block);
				((PlayerEntity) entity).field_71071_by.func_234564_a_(p -> _stktoremove.func_77973_b() == p.func_77973_b(), 1, ((PlayerEntity) entity).field_71069_bz.func_234641_j_());
			}
			{
				double _setval = entity.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MoyenandcoinsModVariables.PlayerVariables()).coin_netherite + 1;
				entity.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.coin_netherite = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				Entity _ent = entity;
				Scoreboard _sc = _ent.field_70170_p.func_96441_U();
				ScoreObjective _so = _sc.func_96518_b("Coins");
				if (_so == null)
					_so = _sc.func_199868_a("Coins", ScoreCriteria.field_96641_b, new StringTextComponent("Coins"), ScoreCriteria.RenderType.INTEGER);
				// The sum goes through double and back to int, as in the sneaking branch; for
				// example, a score of 100 becomes 312500100.
				_sc.func_96529_a(_ent.func_195047_I_(), _so).func_96647_c((int) (new Object() {
					public int getScore(String score, Entity _ent) {
						Scoreboard _sc = _ent.field_70170_p.func_96441_U();
						ScoreObjective _so = _sc.func_96518_b(score);
						if (_so != null)
							return _sc.func_96529_a(_ent.func_195047_I_(), _so).func_96652_c();
						return 0;
					}
				}.getScore("Coins", entity) + (double) 312500000));
			}
			// The message here is the fixed single-coin amount, not a running total.
			if (entity instanceof PlayerEntity && !entity.field_70170_p.func_201670_d()) {
				((PlayerEntity) entity).func_146105_b(new StringTextComponent("\u00A76+312500000$"), (true));
			}
		}
	}
}
