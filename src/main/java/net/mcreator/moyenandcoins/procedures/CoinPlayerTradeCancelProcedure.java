/*
 * Cancels a player's pending sell offer if one is open. When the stored tradeItem is not the
 * Blocks.field_150350_a marker, the stored stack goes back to the player with its count reset to
 * tradeItemAmount. Both fields are then cleared and synced, the seller is told, and either the
 * whole server or the named buyer is informed. tradePlayer is left untouched, so the offer
 * procedure keeps refusing new offers until its own cooldown timer sets that field back to an
 * empty string.
 */
package net.mcreator.moyenandcoins.procedures;

import java.util.Map;

import net.mcreator.moyenandcoins.MoyenandcoinsMod;
import net.mcreator.moyenandcoins.MoyenandcoinsModVariables;
import net.minecraft.block.Blocks;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.Util;
import net.minecraft.util.text.ChatType;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.IWorld;
import net.minecraftforge.fml.server.ServerLifecycleHooks;
import net.minecraftforge.items.ItemHandlerHelper;

public class CoinPlayerTradeCancelProcedure {

	public static void executeProcedure(Map<String, Object> dependencies) {
		// Each check returns without acting when a dependency is null; the warning is logged only
		// when the key is missing, not when it is present with a null value.
		if (dependencies.get("world") == null) {
			if (!dependencies.containsKey("world"))
				MoyenandcoinsMod.LOGGER.warn("Failed to load dependency world for procedure CoinPlayerTradeCancel!");
			return;
		}
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				MoyenandcoinsMod.LOGGER.warn("Failed to load dependency entity for procedure CoinPlayerTradeCancel!");
			return;
		}
		IWorld world = (IWorld) dependencies.get("world");
		Entity entity = (Entity) dependencies.get("entity");
		// orElse supplies a fresh PlayerVariables when the capability is absent, so such an entity
		// is read with default values. A stack of the marker item means nothing is on offer, and
		// the method then does nothing.
		if (((entity.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new MoyenandcoinsModVariables.PlayerVariables())).tradeItem).func_77973_b() != Blocks.field_150350_a.func_199767_j()) {
			if (entity instanceof PlayerEntity) {
				ItemStack _setstack = (entity.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MoyenandcoinsModVariables.PlayerVariables())).tradeItem;
				// The count handed back comes from tradeItemAmount, whatever the stored stack
				// holds. For example, an offer recorded as 16.0 returns a stack of 16.
				_setstack.func_190920_e((int) (entity.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MoyenandcoinsModVariables.PlayerVariables())).tradeItemAmount);
				ItemHandlerHelper.giveItemToPlayer(((PlayerEntity) entity), _setstack);
			}
			{
				// Writing the marker stack and a zero amount makes the offer's timer skip its
				// give-back later, so the item is not returned twice.
				ItemStack _setval = new ItemStack(Blocks.field_150350_a);
				entity.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.tradeItem = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				double _setval = 0;
				entity.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.tradeItemAmount = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			// The seller gets two notices: the long one with the flag false, then a short one with
			// the flag true.
			if (entity instanceof PlayerEntity && !entity.field_70170_p.func_201670_d())
				((PlayerEntity) entity)
						.func_146105_b(new StringTextComponent("Sell cancelled, you'll be able to trade in 5-10 minutes"), (false));
			if (entity instanceof PlayerEntity && !entity.field_70170_p.func_201670_d())
				((PlayerEntity) entity).func_146105_b(new StringTextComponent("Sell cancelled"), (true));
			// "Everyone here" is the value the offer procedure writes for an offer to all players,
			// so the cancellation is broadcast as a system message. Any other value is looked up
			// as a player name, and only that player is told, if online and on the server side.
			if (((entity.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new MoyenandcoinsModVariables.PlayerVariables())).tradePlayer).equals("Everyone here")) {
				if (!world.func_201670_d()) {
					MinecraftServer mcserv = ServerLifecycleHooks.getCurrentServer();
					if (mcserv != null)
						mcserv.func_184103_al()
								.func_232641_a_(new StringTextComponent("\u00A7l\u00A79[SELL OFFER] \u00A7kThe player " + entity.func_145748_c_().getString() + " has cancelled the sell."),
										ChatType.SYSTEM, Util.field_240973_b_);
				}
			} else {
				{
					Entity _ent = entity;
					if (!_ent.field_70170_p.field_72995_K && _ent.field_70170_p.func_73046_m() != null) {
						ServerPlayerEntity _target = _ent.field_70170_p.func_73046_m().func_184103_al()
								.func_152612_a((entity.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new MoyenandcoinsModVariables.PlayerVariables())).tradePlayer);
						if (_target != null)
							_target.func_145747_a(
									new StringTextComponent("The player " + entity.func_145748_c_().getString() + " has cancelled the sell."),
									Util.field_240973_b_);
					}
				}
			}
		}
	}

}
