/*
 * Turns stone coin items into stored balance. If func_225608_bj_() is true, it removes stone coin
 * items one at a time while the inventory still holds one. Each item adds 1 to coin_stone and 50
 * to the "Coins" scoreboard score, and the total goes into one message. Otherwise it removes a
 * single item and credits it the same way. After every credit, while AutoConvert is set and
 * coin_stone is at least 50, 50 stone coins become 1 iron coin in the capability. The Coins
 * capability field itself is not touched here, only the scoreboard score.
 */
package net.mcreator.moyenandcoins.procedures;

import java.text.DecimalFormat;
import java.util.Map;

import net.mcreator.moyenandcoins.MoyenandcoinsMod;
import net.mcreator.moyenandcoins.MoyenandcoinsModVariables;
import net.mcreator.moyenandcoins.item.StoneCoinItem;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.scoreboard.ScoreCriteria;
import net.minecraft.scoreboard.ScoreObjective;
import net.minecraft.scoreboard.Scoreboard;
import net.minecraft.util.text.StringTextComponent;

public class StoneCoinRightClickedProcedure {
	public static void executeProcedure(Map<String, Object> dependencies) {
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				MoyenandcoinsMod.LOGGER.warn("Failed to load dependency entity for procedure StoneCoinRightClicked!");
			return;
		}
		Entity entity = (Entity) dependencies.get("entity");
		// deposit grows by 50 per removed item in the first branch and feeds its message. For
		// example, 7 items give "+350$".
		double deposit = 0;
		if (entity.func_225608_bj_()) {
			deposit = 0;
			// The loop tests the inventory for a stone coin item before each removal. For a
			// non-player entity the test fails at once, so nothing changes.
			while (entity instanceof PlayerEntity && ((PlayerEntity) entity).field_71071_by.func_70431_c(new ItemStack(StoneCoinItem.block))) {
				if (entity instanceof PlayerEntity) {
					// The predicate matches on the item from func_77973_b, so any stack of that
					// item qualifies. The count 1 limits each pass to removing one item.
					ItemStack _stktoremove = new ItemStack(StoneCoinItem.block);
					((PlayerEntity) entity).field_71071_by.func_234564_a_(_stkprov -> _stktoremove.func_77973_b() == _stkprov.func_77973_b(), 1,
							((PlayerEntity) entity).field_71069_bz.func_234641_j_());
				}
				{
					double _setval = (entity.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MoyenandcoinsModVariables.PlayerVariables())).coin_stone + 1;
					entity.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.coin_stone = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					Entity _ent = entity;
					Scoreboard _sc = _ent.field_70170_p.func_96441_U();
					ScoreObjective _so = _sc.func_96518_b("Coins");
					if (_so == null)
						_so = _sc.func_199868_a("Coins", ScoreCriteria.field_96641_b, new StringTextComponent("Coins"), ScoreCriteria.RenderType.INTEGER);
					// The current score plus 50 is summed as a double and cast back to int before
					// it is written.
					_sc.func_96529_a(_ent.func_195047_I_(), _so).func_96647_c((int) (new Object() {
						public int getScore(String score, Entity _ent) {
							Scoreboard _sc = _ent.field_70170_p.func_96441_U();
							ScoreObjective _so = _sc.func_96518_b(score);
							if (_so != null)
								return _sc.func_96529_a(_ent.func_195047_I_(), _so).func_96652_c();
							return 0;
						}
					}.getScore("Coins", entity) + (double) 50));
				}
				deposit = deposit + 50;
				// Conversion runs inside the item loop after each credit, so with AutoConvert on,
				// coin_stone never stays at 50 or above. For example, 49 stored plus one item
				// gives 50, which becomes 0 stone and 1 more iron. With AutoConvert off, stone
				// coins simply accumulate.
				while ((entity.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MoyenandcoinsModVariables.PlayerVariables())).coin_stone >= 50
						&& (entity.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MoyenandcoinsModVariables.PlayerVariables())).AutoConvert) {
					{
						double _setval = (entity.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MoyenandcoinsModVariables.PlayerVariables())).coin_stone - 50;
						entity.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.coin_stone = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
					{
						double _setval = (entity.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MoyenandcoinsModVariables.PlayerVariables())).coin_iron + 1;
						entity.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.coin_iron = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
				}
			}
			// The message shows the summed deposit once, after all items are processed.
			if (entity instanceof PlayerEntity && !entity.field_70170_p.func_201670_d()) {
				((PlayerEntity) entity).func_146105_b(new StringTextComponent("§6+" + new DecimalFormat("##").format(deposit) + "$"), (true));
			}
		} else {
			// The single-item branch takes one matching item and then always credits 1 coin and 50
			// score.
			if (entity instanceof PlayerEntity) {
				ItemStack _stktoremove = new ItemStack(StoneCoinItem.block);
				((PlayerEntity) entity).field_71071_by.func_234564_a_(_stkprov -> _stktoremove.func_77973_b() == _stkprov.func_77973_b(), 1, ((PlayerEntity) entity).field_71069_bz.func_234641_j_());
			}
			{
				double _setval = (entity.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MoyenandcoinsModVariables.PlayerVariables())).coin_stone + 1;
				entity.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.coin_stone = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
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
				}.getScore("Coins", entity) + (double) 50));
			}
			if (entity instanceof PlayerEntity && !entity.field_70170_p.func_201670_d()) {
				((PlayerEntity) entity).func_146105_b(new StringTextComponent("\u00A76+50" + "$"), (true));
			}
			// This is the same 50-to-1 conversion, run once after the single credit. It can loop
			// several times only if coin_stone was already far above 50, for example with
			// AutoConvert just switched on.
			while ((entity.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MoyenandcoinsModVariables.PlayerVariables())).coin_stone >= 50
					&& (entity.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MoyenandcoinsModVariables.PlayerVariables())).AutoConvert) {
				{
					double _setval = (entity.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MoyenandcoinsModVariables.PlayerVariables())).coin_stone - 50;
					entity.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.coin_stone = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					double _setval = (entity.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MoyenandcoinsModVariables.PlayerVariables())).coin_iron + 1;
					entity.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.coin_iron = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			}
		}
	}
}
