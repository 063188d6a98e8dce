/*
 * Reads another player's offer and reports it to the sender without changing any capability field.
 * The seller comes from the "player" argument. The details are shown only when the stored item is
 * not the marker item and tradePlayer is the sender's display name or "Everyone here". The message
 * gives the amount, the item's display name, the price and the seller's tradeMessage.
 */
package net.mcreator.moyenandcoins.procedures;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.text.DecimalFormat;
import java.util.Map;

import net.mcreator.moyenandcoins.MoyenandcoinsMod;
import net.mcreator.moyenandcoins.MoyenandcoinsModVariables;
import net.minecraft.block.Blocks;
import net.minecraft.command.CommandSource;
import net.minecraft.command.arguments.EntityArgument;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.text.StringTextComponent;

/**
 * Shows the sender the sell offer a player made to it or to everyone.
 */
public class CoinPlayerTradeReviewProcedure {
	public static void executeProcedure(Map<String, Object> dependencies) {
		if (dependencies.get("arguments") == null) {
			if (!dependencies.containsKey("arguments"))
				MoyenandcoinsMod.LOGGER.warn("Failed to load dependency arguments for procedure CoinPlayerTradeReview!");
			return;
		}
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				MoyenandcoinsMod.LOGGER.warn("Failed to load dependency entity for procedure CoinPlayerTradeReview!");
			return;
		}
		CommandContext<CommandSource> arguments = (CommandContext<CommandSource>) dependencies.get("arguments");
		Entity entity = (Entity) dependencies.get("entity");
		// Reads the "player" argument; a CommandSyntaxException is printed and turned into null,
		// and the procedure then stops silently.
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
		// This visibility rule matches CoinPlayerTradeAcceptProcedure's offer checks. An offer
		// shown here to anyone but the seller can then be refused on buying only for lack of
		// coins.
		if ((seller.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MoyenandcoinsModVariables.PlayerVariables())).tradeItem
				.func_77973_b() != Blocks.field_150350_a.func_199767_j()
				&& ((seller.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MoyenandcoinsModVariables.PlayerVariables())).tradePlayer
						.equals(entity.func_145748_c_().getString())
						|| (seller.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MoyenandcoinsModVariables.PlayerVariables())).tradePlayer
								.equals("Everyone here"))) {
			// The amount and price are printed with DecimalFormat("##"), which shows whole numbers
			// and rounds half to even, so a price of 12.5 reads as 12.
			if (entity instanceof PlayerEntity && !entity.field_70170_p.func_201670_d())
				((PlayerEntity) entity).func_146105_b(new StringTextComponent("The player " + seller.func_145748_c_().getString() + " sells you "
						+ new DecimalFormat("##").format((seller.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new MoyenandcoinsModVariables.PlayerVariables())).tradeItemAmount)
						+ " [" + (seller.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MoyenandcoinsModVariables.PlayerVariables())).tradeItem
								.func_200301_q().getString()
						+ "] for " + new DecimalFormat("##").format((seller.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new MoyenandcoinsModVariables.PlayerVariables())).tradePrice)
						+ "$ with the message : " + (seller.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new MoyenandcoinsModVariables.PlayerVariables())).tradeMessage), false);
		} else {
			// This covers both a missing offer and an offer addressed to a different player.
			if (entity instanceof PlayerEntity && !entity.field_70170_p.func_201670_d())
				((PlayerEntity) entity).func_146105_b(new StringTextComponent("This player has no sell offer for you."), false);
		}
	}
}
