/*
 * Rebuilds each selected player's Coins scoreboard score from the six coin counts, replacing
 * whatever the score held. The value is the same weighted sum the get procedure prints: wood times
 * 50^0 up to netherite times 50^5. Afterwards a single confirmation goes to the sender unless the
 * DoNotMessage argument is true. That matches the trailing true that the add procedure passes when
 * it runs the coinsmod recalculate command.
 */
package net.mcreator.moyenandcoins.procedures;

import com.mojang.brigadier.arguments.BoolArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.Map;

import net.mcreator.moyenandcoins.MoyenandcoinsMod;
import net.mcreator.moyenandcoins.MoyenandcoinsModVariables;
import net.minecraft.command.CommandSource;
import net.minecraft.command.arguments.EntityArgument;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.scoreboard.ScoreCriteria;
import net.minecraft.scoreboard.ScoreObjective;
import net.minecraft.scoreboard.Scoreboard;
import net.minecraft.util.text.StringTextComponent;

public class CoinsModCommandRecalculateProcedure {
	public static void executeProcedure(Map<String, Object> dependencies) {
		if (dependencies.get("arguments") == null) {
			if (!dependencies.containsKey("arguments"))
				MoyenandcoinsMod.LOGGER.warn("Failed to load dependency arguments for procedure CoinsModCommandRecalculate!");
			return;
		}
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				MoyenandcoinsMod.LOGGER.warn("Failed to load dependency entity for procedure CoinsModCommandRecalculate!");
			return;
		}
		CommandContext<CommandSource> arguments = (CommandContext<CommandSource>) dependencies.get("arguments");
		Entity entity = (Entity) dependencies.get("entity");
		try {
			for (Entity entityiterator : EntityArgument.func_197087_c(arguments, "players")) {
				{
					Entity _ent = entityiterator;
					Scoreboard _sc = _ent.field_70170_p.func_96441_U();
					// The objective is created on demand, so a player with no Coins objective yet
					// still gets a score.
					ScoreObjective _so = _sc.func_96518_b("Coins");
					if (_so == null)
						_so = _sc.func_199868_a("Coins", ScoreCriteria.field_96641_b, new StringTextComponent("Coins"), ScoreCriteria.RenderType.INTEGER);
					// The sum is cast to int, which truncates fractions and caps large totals. For
					// example, 7 netherite is 7 * 312,500,000 = 2,187,500,000, above
					// 2,147,483,647, so the score is set to 2,147,483,647. Missing capabilities
					// fall back to default PlayerVariables values.
					_sc.func_96529_a(_ent.func_195047_I_(), _so)
							.func_96647_c((int) ((entityiterator.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MoyenandcoinsModVariables.PlayerVariables())).coin_wood * Math
									.pow(50, 0)
									+ (entityiterator.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MoyenandcoinsModVariables.PlayerVariables())).coin_stone
											* Math.pow(50, 1)
									+ (entityiterator.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MoyenandcoinsModVariables.PlayerVariables())).coin_iron
											* Math.pow(50, 2)
									+ (entityiterator.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MoyenandcoinsModVariables.PlayerVariables())).coin_gold
											* Math.pow(50, 3)
									+ (entityiterator.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MoyenandcoinsModVariables.PlayerVariables())).coin_diamond
											* Math.pow(50, 4)
									+ (entityiterator.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MoyenandcoinsModVariables.PlayerVariables())).coin_netherite
											* Math.pow(50, 5)));
				}
			}
		} catch (CommandSyntaxException e) {
			e.printStackTrace();
			arguments.getSource().func_197021_a(new StringTextComponent(e.getMessage()));
		}
		// This check sits outside the try, so the confirmation is still sent after a selector
		// failure has been reported. It is sent once, however many players were updated.
		if (!BoolArgumentType.getBool(arguments, "DoNotMessage")) {
			if (entity instanceof PlayerEntity && !entity.field_70170_p.func_201670_d())
				((PlayerEntity) entity).func_146105_b(new StringTextComponent("Recalculated coins for player(s)"), false);
		}
	}
}
