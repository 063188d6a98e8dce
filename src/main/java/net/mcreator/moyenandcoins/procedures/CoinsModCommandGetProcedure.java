/*
 * Reports each selected player's coin total, and the six counts behind it, to the command sender.
 * For every player it builds one chat line. The total is the sum of each count times its power of
 * 50, from wood at 50^0 up to netherite at 50^5, followed by the counts in that order with
 * one-letter suffixes. There is no quiet flag, and a sender that is not a player, or fails the
 * world check, gets nothing.
 */
package net.mcreator.moyenandcoins.procedures;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.text.DecimalFormat;
import java.util.Map;

import net.mcreator.moyenandcoins.MoyenandcoinsMod;
import net.mcreator.moyenandcoins.MoyenandcoinsModVariables;
import net.minecraft.command.CommandSource;
import net.minecraft.command.arguments.EntityArgument;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.text.StringTextComponent;

public class CoinsModCommandGetProcedure {
	public static void executeProcedure(Map<String, Object> dependencies) {
		if (dependencies.get("arguments") == null) {
			if (!dependencies.containsKey("arguments"))
				MoyenandcoinsMod.LOGGER.warn("Failed to load dependency arguments for procedure CoinsModCommandGet!");
			return;
		}
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				MoyenandcoinsMod.LOGGER.warn("Failed to load dependency entity for procedure CoinsModCommandGet!");
			return;
		}
		CommandContext<CommandSource> arguments = (CommandContext<CommandSource>) dependencies.get("arguments");
		Entity entity = (Entity) dependencies.get("entity");
		try {
			// One line is sent per selected player, so selecting three players gives three lines.
			for (Entity entityiterator : EntityArgument.func_197087_c(arguments, "players")) {
				// Example: 1 iron, 2 stone and no other coins gives 2*50 + 1*2500 = 2600, printed
				// as "has 2600 coins ! (0w 2s 1i 0g 0d 0n)". DecimalFormat("##") drops fractions
				// with half-even rounding, so 25.5 wood shows as 26 and 24.5 as 24. Each count is
				// read through its own capability lookup with orElse, so a player without the
				// capability is reported with default PlayerVariables values rather than skipped.
				if (entity instanceof PlayerEntity && !entity.field_70170_p.func_201670_d())
					((PlayerEntity) entity)
							.func_146105_b(new StringTextComponent("The player " + entityiterator.func_145748_c_().getString() + " has "
									+ (new DecimalFormat("##")).format((entityiterator
											.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new MoyenandcoinsModVariables.PlayerVariables())).coin_wood * Math.pow(50, 0)
											+ (entityiterator
													.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
													.orElse(new MoyenandcoinsModVariables.PlayerVariables())).coin_stone * Math.pow(50, 1)
											+ (entityiterator
													.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
													.orElse(new MoyenandcoinsModVariables.PlayerVariables())).coin_iron * Math.pow(50, 2)
											+ (entityiterator
													.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
													.orElse(new MoyenandcoinsModVariables.PlayerVariables())).coin_gold * Math.pow(50, 3)
											+ (entityiterator
													.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
													.orElse(new MoyenandcoinsModVariables.PlayerVariables())).coin_diamond * Math.pow(50, 4)
											+ (entityiterator
													.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
													.orElse(new MoyenandcoinsModVariables.PlayerVariables())).coin_netherite * Math.pow(50, 5))
									+ " coins ! (" + (new DecimalFormat("##")).format(
											(entityiterator
													.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
													.orElse(new MoyenandcoinsModVariables.PlayerVariables())).coin_wood)
									+ "w " + (new DecimalFormat("##")).format(
											(entityiterator
													.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
													.orElse(new MoyenandcoinsModVariables.PlayerVariables())).coin_stone)
									+ "s " + (new DecimalFormat("##")).format((entityiterator
											.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new MoyenandcoinsModVariables.PlayerVariables())).coin_iron)
									+ "i "
									+ (new DecimalFormat("##"))
											.format((entityiterator
													.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
													.orElse(new MoyenandcoinsModVariables.PlayerVariables())).coin_gold)
									+ "g " + (new DecimalFormat("##")).format((entityiterator
											.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new MoyenandcoinsModVariables.PlayerVariables())).coin_diamond)
									+ "d " + (new DecimalFormat("##")).format((entityiterator
											.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new MoyenandcoinsModVariables.PlayerVariables())).coin_netherite)
									+ "n)"), false);
			}
		} catch (CommandSyntaxException e) {
			// A selector that finds no player is told to the sender.
			e.printStackTrace();
			arguments.getSource().func_197021_a(new StringTextComponent(e.getMessage()));
		}
	}
}
