/*
 * Lets the sender turn down an offer that the seller from the "player" argument addressed to it by
 * exact display name. When such an offer exists, the stored stack goes back to the seller with its
 * count taken from tradeItemAmount. The offer fields are then reset and synced, and both players
 * get a message. In every other case, the sender is only told there is no offer.
 */
package net.mcreator.moyenandcoins.procedures;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.Map;

import net.mcreator.moyenandcoins.MoyenandcoinsMod;
import net.mcreator.moyenandcoins.MoyenandcoinsModVariables;
import net.minecraft.block.Blocks;
import net.minecraft.command.CommandSource;
import net.minecraft.command.arguments.EntityArgument;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.text.StringTextComponent;
import net.minecraftforge.items.ItemHandlerHelper;

/**
 * Declines a sell offer made to the sender, giving the items back to the seller.
 */
public class CoinPlayerTradeDeclineProcedure {
	public static void executeProcedure(Map<String, Object> dependencies) {
		if (dependencies.get("arguments") == null) {
			if (!dependencies.containsKey("arguments"))
				MoyenandcoinsMod.LOGGER.warn("Failed to load dependency arguments for procedure CoinPlayerTradeDecline!");
			return;
		}
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				MoyenandcoinsMod.LOGGER.warn("Failed to load dependency entity for procedure CoinPlayerTradeDecline!");
			return;
		}
		CommandContext<CommandSource> arguments = (CommandContext<CommandSource>) dependencies.get("arguments");
		Entity entity = (Entity) dependencies.get("entity");
		// Reads the "player" argument; a CommandSyntaxException is printed and turned into null,
		// and the procedure then stops without telling the sender.
		Entity seller = new Object() {
			public Entity getEntity() {
				try {
					return EntityArgument.func_197088_a(arguments, "player");
				} catch (CommandSyntaxException e) {
					e.printStackTrace();
				}
				return null;
			}
		}.getEntity();
		if (seller == null)
			return;
		// Only an offer made to this player by name can be declined; offers to everyone cannot.
		if ((seller.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MoyenandcoinsModVariables.PlayerVariables())).tradeItem
				.func_77973_b() != Blocks.field_150350_a.func_199767_j()
				&& (seller.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MoyenandcoinsModVariables.PlayerVariables())).tradePlayer
						.equals(entity.func_145748_c_().getString())) {
			// The stored stack itself is handed over, not a copy. Its count comes from
			// tradeItemAmount with truncation, so 3.9 gives back 3 items.
			if (seller instanceof PlayerEntity) {
				ItemStack _setstack = (seller.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MoyenandcoinsModVariables.PlayerVariables())).tradeItem;
				_setstack.func_190920_e((int) (seller.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MoyenandcoinsModVariables.PlayerVariables())).tradeItemAmount);
				ItemHandlerHelper.giveItemToPlayer(((PlayerEntity) seller), _setstack);
			}
			{
				// The field is reassigned only after the stack has been given back; running this
				// first would hand back the fresh marker stack instead.
				ItemStack _setval = new ItemStack(Blocks.field_150350_a);
				seller.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.tradeItem = _setval;
					capability.syncPlayerVariables(seller);
				});
			}
			{
				// The amount is cleared in a separate capability write, and this write syncs the
				// seller a second time.
				double _setval = 0;
				seller.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.tradeItemAmount = _setval;
					capability.syncPlayerVariables(seller);
				});
			}
			// Each message is sent only when its receiver is a PlayerEntity and that entity's
			// world check passes.
			if (entity instanceof PlayerEntity && !entity.field_70170_p.func_201670_d())
				((PlayerEntity) entity).func_146105_b(new StringTextComponent("You declined the sell offer of " + seller.func_145748_c_().getString()), false);
			if (seller instanceof PlayerEntity && !seller.field_70170_p.func_201670_d())
				((PlayerEntity) seller).func_146105_b(new StringTextComponent(entity.func_145748_c_().getString() + " declined your sell offer."), false);
		} else {
			// This also covers "Everyone here" offers and offers to other players, not just an
			// empty offer.
			if (entity instanceof PlayerEntity && !entity.field_70170_p.func_201670_d())
				((PlayerEntity) entity).func_146105_b(new StringTextComponent("This player has no sell offer for you."), false);
		}
	}
}
