/*
 * Transfers the "amount" argument from the sender to the player from the "player" argument.
 * Payment to oneself is refused, as is any amount above the sender's total counted in wood-coin
 * units. Otherwise, coinsmod remove runs for the sender and coinsmod add runs for the target, and
 * then both are told the amount.
 */
package net.mcreator.moyenandcoins.procedures;

import com.mojang.brigadier.arguments.DoubleArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.Map;

import net.mcreator.moyenandcoins.MoyenandcoinsMod;
import net.mcreator.moyenandcoins.MoyenandcoinsModVariables;
import net.minecraft.command.CommandSource;
import net.minecraft.command.arguments.EntityArgument;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.IWorld;

/**
 * Moves coins from the sender to another player through the coinsmod remove and add commands.
 */
public class CoinsPlayerPayProcedure {
	public static void executeProcedure(Map<String, Object> dependencies) {
		if (dependencies.get("world") == null) {
			if (!dependencies.containsKey("world"))
				MoyenandcoinsMod.LOGGER.warn("Failed to load dependency world for procedure CoinsPlayerPay!");
			return;
		}
		if (dependencies.get("arguments") == null) {
			if (!dependencies.containsKey("arguments"))
				MoyenandcoinsMod.LOGGER.warn("Failed to load dependency arguments for procedure CoinsPlayerPay!");
			return;
		}
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				MoyenandcoinsMod.LOGGER.warn("Failed to load dependency entity for procedure CoinsPlayerPay!");
			return;
		}
		IWorld world = (IWorld) dependencies.get("world");
		CommandContext<CommandSource> arguments = (CommandContext<CommandSource>) dependencies.get("arguments");
		Entity entity = (Entity) dependencies.get("entity");
		// Reads the "player" argument; a CommandSyntaxException is printed and turned into null,
		// and the procedure then stops without telling the sender.
		Entity target = new Object() {
			public Entity getEntity() {
				try {
					return EntityArgument.func_197088_a(arguments, "player");
				} catch (CommandSyntaxException e) {
					e.printStackTrace();
				}
				return null;
			}
		}.getEntity();
		if (target == null)
			return;
		// The amount stays a double, so a fractional value such as 2.5 reaches the commands as 2.5
		// while the messages show it rounded.
		double amount = DoubleArgumentType.getDouble(arguments, "amount");
		// This is a reference comparison, so it matches only when the sender selected itself.
		if (target == entity) {
			if (entity instanceof PlayerEntity && !entity.field_70170_p.func_201670_d())
				((PlayerEntity) entity).func_146105_b(new StringTextComponent("You can't pay yourself, silly !"), false);
		} else if ((entity.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MoyenandcoinsModVariables.PlayerVariables())).coin_wood
				+ (entity.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MoyenandcoinsModVariables.PlayerVariables())).coin_stone * 50
				+ (entity.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MoyenandcoinsModVariables.PlayerVariables())).coin_iron * Math.pow(50, 2)
				+ (entity.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MoyenandcoinsModVariables.PlayerVariables())).coin_gold * Math.pow(50, 3)
				+ (entity.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MoyenandcoinsModVariables.PlayerVariables())).coin_diamond * Math.pow(50, 4)
				+ (entity.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MoyenandcoinsModVariables.PlayerVariables())).coin_netherite * Math.pow(50, 5) < amount) {
			// Each tier is worth 50 of the one below, so one gold coin alone counts as 125000;
			// paying 130000 with only that coin is refused here.
			if (entity instanceof PlayerEntity && !entity.field_70170_p.func_201670_d())
				((PlayerEntity) entity).func_146105_b(new StringTextComponent("You don't have enough coins to pay that !"), false);
		} else {
			// Both sides run at permission level 4 with messages off, so /coins needs no
			// permission of its own.
			if (!entity.field_70170_p.field_72995_K && entity.field_70170_p.func_73046_m() != null) {
				// BigDecimal's plain string keeps large amounts out of exponent form, so 1.0E7 is
				// sent as 10000000 rather than a string the command may not parse.
				entity.field_70170_p.func_73046_m().func_195571_aL().func_197059_a(entity.func_195051_bN().func_197031_a().func_197033_a(4),
						"coinsmod remove @s " + BigDecimal.valueOf(amount).toPlainString() + " true");
			}
			// This runs from the target's own command source, so @s credits the target rather than
			// the sender.
			if (!target.field_70170_p.field_72995_K && target.field_70170_p.func_73046_m() != null) {
				target.field_70170_p.func_73046_m().func_195571_aL().func_197059_a(target.func_195051_bN().func_197031_a().func_197033_a(4),
						"coinsmod add @s " + BigDecimal.valueOf(amount).toPlainString() + " true");
			}
			// DecimalFormat("##") prints no fraction digits and rounds half to even, so a payment
			// of 2.5 is reported as 2.
			if (entity instanceof PlayerEntity && !entity.field_70170_p.func_201670_d())
				((PlayerEntity) entity).func_146105_b(new StringTextComponent("You paid " + new DecimalFormat("##").format(amount) + " coins to " + target.func_145748_c_().getString()), false);
			if (target instanceof PlayerEntity && !target.field_70170_p.func_201670_d())
				((PlayerEntity) target).func_146105_b(new StringTextComponent(entity.func_145748_c_().getString() + " paid you " + new DecimalFormat("##").format(amount) + " coins !"), false);
		}
	}
}
