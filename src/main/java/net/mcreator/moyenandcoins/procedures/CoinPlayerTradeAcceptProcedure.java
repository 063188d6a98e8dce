/*
 * Completes a purchase of another player's offer from a command: the seller comes from the
 * "player" argument and the buyer is the "entity" dependency. Checks run in a fixed order: buying
 * from oneself, no offer, an offer addressed to someone else, then too few coins. The first check
 * that fails only sends the buyer a message. On success, coins move through the coinsmod remove
 * and add commands, the buyer gets a copy of the stored stack, and the seller's tradeItem and
 * tradeItemAmount are reset and synced.
 */
package net.mcreator.moyenandcoins.procedures;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.math.BigDecimal;
import java.text.DecimalFormat;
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
import net.minecraft.world.IWorld;
import net.minecraftforge.items.ItemHandlerHelper;

/**
 * Buys a player's sell offer: the price goes to the seller and the items to the buyer.
 */
public class CoinPlayerTradeAcceptProcedure {
	/**
	 * The warning is logged only when a key is absent; a key present but mapped to null returns
	 * silently.
	 */
	public static void executeProcedure(Map<String, Object> dependencies) {
		if (dependencies.get("world") == null) {
			if (!dependencies.containsKey("world"))
				MoyenandcoinsMod.LOGGER.warn("Failed to load dependency world for procedure CoinPlayerTradeAccept!");
			return;
		}
		if (dependencies.get("arguments") == null) {
			if (!dependencies.containsKey("arguments"))
				MoyenandcoinsMod.LOGGER.warn("Failed to load dependency arguments for procedure CoinPlayerTradeAccept!");
			return;
		}
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				MoyenandcoinsMod.LOGGER.warn("Failed to load dependency entity for procedure CoinPlayerTradeAccept!");
			return;
		}
		IWorld world = (IWorld) dependencies.get("world");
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
		// This is a reference comparison, so it matches only when the sender picked itself as the
		// seller.
		if (seller == entity) {
			if (entity instanceof PlayerEntity && !entity.field_70170_p.func_201670_d())
				((PlayerEntity) entity).func_146105_b(new StringTextComponent("You can't buy from yourself, silly !"), false);
		} else if ((seller.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MoyenandcoinsModVariables.PlayerVariables())).tradeItem
				.func_77973_b() == Blocks.field_150350_a.func_199767_j()) {
			// Reached when the seller's tradeItem is the Blocks.field_150350_a item, the value
			// this code stores to mean that no offer exists.
			if (entity instanceof PlayerEntity && !entity.field_70170_p.func_201670_d())
				((PlayerEntity) entity).func_146105_b(new StringTextComponent("This player isn't selling anything."), false);
		} else if (!((seller.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MoyenandcoinsModVariables.PlayerVariables())).tradePlayer
				.equals(entity.func_145748_c_().getString())
				|| (seller.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MoyenandcoinsModVariables.PlayerVariables())).tradePlayer
						.equals("Everyone here"))) {
			// Reached when tradePlayer is neither the buyer's display name nor "Everyone here";
			// both comparisons are exact string matches, case included.
			if (entity instanceof PlayerEntity && !entity.field_70170_p.func_201670_d())
				((PlayerEntity) entity).func_146105_b(new StringTextComponent("This sell offer isn't for you."), false);
		} else if ((entity.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MoyenandcoinsModVariables.PlayerVariables())).coin_wood
				+ (entity.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MoyenandcoinsModVariables.PlayerVariables())).coin_stone * 50
				+ (entity.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MoyenandcoinsModVariables.PlayerVariables())).coin_iron * Math.pow(50, 2)
				+ (entity.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MoyenandcoinsModVariables.PlayerVariables())).coin_gold * Math.pow(50, 3)
				+ (entity.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MoyenandcoinsModVariables.PlayerVariables())).coin_diamond * Math.pow(50, 4)
				+ (entity.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MoyenandcoinsModVariables.PlayerVariables())).coin_netherite * Math.pow(50, 5)
				< (seller.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MoyenandcoinsModVariables.PlayerVariables())).tradePrice) {
			// Reached when the buyer's total in wood-coin units is below tradePrice. Each tier is
			// worth 50 of the one below, so 3 wood, 2 stone and 1 iron count as 3 + 100 + 2500 =
			// 2603.
			if (entity instanceof PlayerEntity && !entity.field_70170_p.func_201670_d())
				((PlayerEntity) entity).func_146105_b(new StringTextComponent("You don't have enough coins to buy this !"), false);
		} else {
			// The offer is read before it is cleared below.
			double price = (seller.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MoyenandcoinsModVariables.PlayerVariables())).tradePrice;
			// The amount is held as a double here and cast to int only when the stack is built.
			double amount = (seller.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MoyenandcoinsModVariables.PlayerVariables())).tradeItemAmount;
			String itemName = (seller.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MoyenandcoinsModVariables.PlayerVariables())).tradeItem
					.func_200301_q().getString();
			// The command runs as the buyer at level 4, so @s is the buyer. BigDecimal's plain
			// string keeps large values out of exponent form, so a price of 1.0E7 is sent as
			// 10000000.
			if (!entity.field_70170_p.field_72995_K && entity.field_70170_p.func_73046_m() != null) {
				entity.field_70170_p.func_73046_m().func_195571_aL().func_197059_a(entity.func_195051_bN().func_197031_a().func_197033_a(4),
						"coinsmod remove @s " + BigDecimal.valueOf(price).toPlainString() + " true");
			}
			// This runs from the seller's own command source, so @s credits the seller with the
			// same price the buyer was charged.
			if (!seller.field_70170_p.field_72995_K && seller.field_70170_p.func_73046_m() != null) {
				seller.field_70170_p.func_73046_m().func_195571_aL().func_197059_a(seller.func_195051_bN().func_197031_a().func_197033_a(4),
						"coinsmod add @s " + BigDecimal.valueOf(price).toPlainString() + " true");
			}
			if (entity instanceof PlayerEntity) {
				ItemStack _setstack = (seller.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MoyenandcoinsModVariables.PlayerVariables())).tradeItem
						.func_77946_l();
				// The stored stack is copied before its count is set. The cast truncates, so an
				// amount of 2.9 gives 2 items.
				_setstack.func_190920_e((int) amount);
				ItemHandlerHelper.giveItemToPlayer(((PlayerEntity) entity), _setstack);
			}
			// tradePlayer is left as is: the offer's timers still end the seller's cooldown.
			{
				// A new marker stack replaces the offer, which the no-offer check above then
				// recognises. If the seller lacks the capability, ifPresent skips the write and
				// the offer stays.
				ItemStack _setval = new ItemStack(Blocks.field_150350_a);
				seller.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.tradeItem = _setval;
					capability.syncPlayerVariables(seller);
				});
			}
			{
				// The amount is reset in a second capability write, and this write syncs the
				// seller again.
				double _setval = 0;
				seller.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.tradeItemAmount = _setval;
					capability.syncPlayerVariables(seller);
				});
			}
			// DecimalFormat("##") prints no fraction digits and rounds half to even, so 2.5 shows
			// as 2 and 3.5 as 4.
			if (entity instanceof PlayerEntity && !entity.field_70170_p.func_201670_d())
				((PlayerEntity) entity).func_146105_b(new StringTextComponent("You bought " + new DecimalFormat("##").format(amount) + " [" + itemName + "] from "
						+ seller.func_145748_c_().getString() + " for " + new DecimalFormat("##").format(price) + "$"), false);
			// The seller's message uses the values saved before the reset, since the capability
			// fields now hold the cleared offer.
			if (seller instanceof PlayerEntity && !seller.field_70170_p.func_201670_d())
				((PlayerEntity) seller).func_146105_b(new StringTextComponent(entity.func_145748_c_().getString() + " bought your " + new DecimalFormat("##").format(amount) + " ["
						+ itemName + "] for " + new DecimalFormat("##").format(price) + "$"), false);
		}
	}
}
