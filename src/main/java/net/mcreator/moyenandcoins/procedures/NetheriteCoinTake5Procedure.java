/*
 * Withdraws up to 25 stored netherite coins in one call. A counted loop always runs 25 passes.
 * Each pass that finds coin_netherite above zero lowers it by 1, lowers the Coins balance and the
 * Coins scoreboard score by 312500000, gives a player one netherite coin item and adds to the
 * takeout total. Passes that find no coins do nothing, so the loop never stops early but also
 * never withdraws more than is stored. One message with the total follows the loop. The entity
 * comes from the dependency map, and a null value ends the call.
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
import net.minecraftforge.items.ItemHandlerHelper;

public class NetheriteCoinTake5Procedure {

	public static void executeProcedure(Map<String, Object> dependencies) {
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				MoyenandcoinsMod.LOGGER.warn("Failed to load dependency entity for procedure NetheriteCoinTake5!");
			return;
		}
		Entity entity = (Entity) dependencies.get("entity");
		// takeout holds the total withdrawn, used in the message at the end.
		double takeout = 0;
		takeout = 0;
		{
			int _index = 0;
			// For example, 30 stored coins leave 5 after the call, with takeout at 7812500000; 2
			// stored coins give two items followed by 23 empty passes.
			while (_index < 25) {
				if (entity.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MoyenandcoinsModVariables.PlayerVariables()).coin_netherite > 0) {
					{
						// The count is read fresh on each pass, so the check above sees the
						// decrement made in the pass before.
						double _setval = entity.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MoyenandcoinsModVariables.PlayerVariables()).coin_netherite - 1;
						entity.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.coin_netherite = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
					{
						double _setval = entity.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MoyenandcoinsModVariables.PlayerVariables()).Coins - 312500000;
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
						// The score is an int, and subtracting from it can go past the int range
						// for large balances.
						_sc.func_96529_a(_ent.func_195047_I_(), _so).func_96647_c(new Object() {
							public int getScore(String score, Entity _ent) {
								Scoreboard _sc = _ent.field_70170_p.func_96441_U();
								ScoreObjective _so = _sc.func_96518_b(score);
								if (_so != null)
									return _sc.func_96529_a(_ent.func_195047_I_(), _so).func_96652_c();
								return 0;
							}
						}.getScore("Coins", entity) - 312500000);
					}
					// A non-player entity still has its count and balance lowered, but it receives
					// no item.
					if (entity instanceof PlayerEntity) {
						ItemStack _setstack = new ItemStack(NetheriteCoinItem.block);
						_setstack.func_190920_e(1);
						ItemHandlerHelper.giveItemToPlayer(((PlayerEntity) entity), _setstack);
					}
					// Example: 7 stored coins give takeout = 2187500000.
					takeout = takeout + 312500000;
				}
				_index++;
			}
		}
		// The message is shown whenever coins were withdrawn, also the last ones.
		if (takeout > 0) {
			// The "##" pattern prints the total without a fraction; for example, 2 coins show
			// -625000000$.
			if (entity instanceof PlayerEntity && !entity.field_70170_p.func_201670_d()) {
				((PlayerEntity) entity).func_146105_b(new StringTextComponent("\u00A7c-" + new DecimalFormat("##").format(takeout) + "$"), (true));
			}
		}
	}
}
