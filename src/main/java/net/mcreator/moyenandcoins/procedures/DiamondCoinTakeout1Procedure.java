/*
 * Withdraws a single diamond coin when the entity's stored coin_diamond is above zero and does
 * nothing otherwise. It lowers coin_diamond by one and Coins by 6250000 in the capability, lowers
 * the "Coins" scoreboard score by 6250000, gives a player one coin item, and shows the amount in a
 * message.
 */
package net.mcreator.moyenandcoins.procedures;

import java.util.Map;

import net.mcreator.moyenandcoins.MoyenandcoinsMod;
import net.mcreator.moyenandcoins.MoyenandcoinsModVariables;
import net.mcreator.moyenandcoins.item.DiamondCoinItem;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.scoreboard.ScoreCriteria;
import net.minecraft.scoreboard.ScoreObjective;
import net.minecraft.scoreboard.Scoreboard;
import net.minecraft.util.text.StringTextComponent;
import net.minecraftforge.items.ItemHandlerHelper;

public class DiamondCoinTakeout1Procedure {

	public static void executeProcedure(Map<String, Object> dependencies) {
		// A missing key is logged, but a key that is present with a null value returns silently
		// without any withdrawal.
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				MoyenandcoinsMod.LOGGER.warn("Failed to load dependency entity for procedure DiamondCoinTakeout1!");
			return;
		}
		Entity entity = (Entity) dependencies.get("entity");
		// If the capability is absent, orElse supplies a fresh default for this test only, and the
		// ifPresent writes below do nothing.
		if (((entity.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new MoyenandcoinsModVariables.PlayerVariables())).coin_diamond) > 0) {
			{
				// Each value is re-read just before it is written; coin_diamond is lowered first
				// and then Coins, and each write is followed by its own syncPlayerVariables call.
				double _setval = ((entity.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MoyenandcoinsModVariables.PlayerVariables())).coin_diamond)
						- (1);
				entity.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.coin_diamond = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				double _setval = ((entity.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MoyenandcoinsModVariables.PlayerVariables())).Coins)
						- (6250000);
				entity.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.Coins = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				Entity _ent = entity;
				// The objective is created on demand when it is missing, so the score below always
				// has somewhere to be written.
				Scoreboard _sc = _ent.field_70170_p.func_96441_U();
				ScoreObjective _so = _sc.func_96518_b("Coins");
				if (_so == null)
					_so = _sc.func_199868_a("Coins", ScoreCriteria.field_96641_b,
							new StringTextComponent("Coins"), ScoreCriteria.RenderType.INTEGER);
				// The helper reads the current int score, or 0 without an objective, and the score
				// is set to that value minus 6250000.
				_sc.func_96529_a(_ent.func_195047_I_(), _so).func_96647_c(new Object() {
					public int getScore(String objective, Entity _ent) {
						Scoreboard _sc = _ent.field_70170_p.func_96441_U();
						ScoreObjective _so = _sc.func_96518_b(objective);
						if (_so != null)
							return _sc.func_96529_a(_ent.func_195047_I_(), _so).func_96652_c();
						return 0;
					}
				}.getScore("Coins", entity) - 6250000);
			}
			// giveItemToPlayer puts the stack into the player's inventory and drops whatever does
			// not fit near the player.
			if (entity instanceof PlayerEntity) {
				ItemStack _setstack = new ItemStack(DiamondCoinItem.block);
				_setstack.func_190920_e(1);
				ItemHandlerHelper.giveItemToPlayer(((PlayerEntity) entity), _setstack);
			}
			// The constant 6250000 is concatenated directly because this procedure takes exactly
			// one coin.
			if (entity instanceof PlayerEntity && !entity.field_70170_p.func_201670_d()) {
				((PlayerEntity) entity).func_146105_b(new StringTextComponent(("\u00A7c-" + (6250000) + "$")), (true));
			}
		}
	}
}
