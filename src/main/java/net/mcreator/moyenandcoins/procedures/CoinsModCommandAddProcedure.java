/*
 * Adds a given number of coins to each selected player, storing it as six coin counts in base 50
 * and also raising the player's Coins scoreboard score by the raw amount. For every player, the
 * amount is broken down from the 50^5 tier down to single units. Each count is written to the
 * player's capability and synced. Then the score is updated, messages are sent, and a recalculate
 * command is run as that player.
 */
package net.mcreator.moyenandcoins.procedures;

import com.mojang.brigadier.arguments.BoolArgumentType;
import com.mojang.brigadier.arguments.DoubleArgumentType;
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
import net.minecraft.scoreboard.ScoreCriteria;
import net.minecraft.scoreboard.ScoreObjective;
import net.minecraft.scoreboard.Scoreboard;
import net.minecraft.util.text.StringTextComponent;

public class CoinsModCommandAddProcedure {
	public static void executeProcedure(Map<String, Object> dependencies) {
		if (dependencies.get("arguments") == null) {
			if (!dependencies.containsKey("arguments"))
				MoyenandcoinsMod.LOGGER.warn("Failed to load dependency arguments for procedure CoinsModCommandAdd!");
			return;
		}
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				MoyenandcoinsMod.LOGGER.warn("Failed to load dependency entity for procedure CoinsModCommandAdd!");
			return;
		}
		CommandContext<CommandSource> arguments = (CommandContext<CommandSource>) dependencies.get("arguments");
		Entity entity = (Entity) dependencies.get("entity");
		// CoinsToAdd holds what is still to be placed and CoinsToSplit what the current tier
		// divides; both are reset from the argument at the start of each player.
		double CoinsToAdd = 0;
		double CoinsToSplit = 0;
		try {
			for (Entity entityiterator : EntityArgument.func_197087_c(arguments, "players")) {
				// Split the amount into coin denominations, highest (50^5) first
				CoinsToAdd = DoubleArgumentType.getDouble(arguments, "number");
				CoinsToSplit = CoinsToAdd;
				// Example with 2,625.5: the netherite, diamond and gold tiers each take 0, iron
				// takes floor(2625.5/2500)=1 leaving 125.5, stone takes floor(125.5/50)=2 leaving
				// 25.5, and wood takes the rest.
				CoinsToAdd = CoinsToAdd % Math.pow(50, 5);
				{
					// The current count is read through orElse, so a player without the capability
					// yields a fresh PlayerVariables value, but ifPresent then writes nothing.
					// Counts are only added to, never carried up, so 40 wood plus 20 more gives 60
					// wood.
					double _setval = (entityiterator
							.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new MoyenandcoinsModVariables.PlayerVariables())).coin_netherite + Math.floor(CoinsToSplit / Math.pow(50, 5));
					// Each tier writes and syncs on its own, so every player is synced six times.
					entityiterator.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.coin_netherite = _setval;
						capability.syncPlayerVariables(entityiterator);
					});
				}
				CoinsToSplit = CoinsToAdd;
				CoinsToAdd = CoinsToAdd % Math.pow(50, 4);
				{
					double _setval = (entityiterator
							.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new MoyenandcoinsModVariables.PlayerVariables())).coin_diamond + Math.floor(CoinsToSplit / Math.pow(50, 4));
					entityiterator.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.coin_diamond = _setval;
						capability.syncPlayerVariables(entityiterator);
					});
				}
				CoinsToSplit = CoinsToAdd;
				CoinsToAdd = CoinsToAdd % Math.pow(50, 3);
				{
					double _setval = (entityiterator
							.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new MoyenandcoinsModVariables.PlayerVariables())).coin_gold + Math.floor(CoinsToSplit / Math.pow(50, 3));
					entityiterator.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.coin_gold = _setval;
						capability.syncPlayerVariables(entityiterator);
					});
				}
				CoinsToSplit = CoinsToAdd;
				CoinsToAdd = CoinsToAdd % Math.pow(50, 2);
				{
					double _setval = (entityiterator
							.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new MoyenandcoinsModVariables.PlayerVariables())).coin_iron + Math.floor(CoinsToSplit / Math.pow(50, 2));
					entityiterator.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.coin_iron = _setval;
						capability.syncPlayerVariables(entityiterator);
					});
				}
				CoinsToSplit = CoinsToAdd;
				CoinsToAdd = CoinsToAdd % Math.pow(50, 1);
				{
					double _setval = (entityiterator
							.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new MoyenandcoinsModVariables.PlayerVariables())).coin_stone + Math.floor(CoinsToSplit / Math.pow(50, 1));
					entityiterator.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.coin_stone = _setval;
						capability.syncPlayerVariables(entityiterator);
					});
				}
				CoinsToSplit = CoinsToAdd;
				CoinsToAdd = CoinsToAdd % Math.pow(50, 0);
				{
					// Unlike the other tiers there is no floor here, so any fraction of the amount
					// lands in wood. The remainder kept by the modulo just above is not used
					// afterwards.
					double _setval = (entityiterator
							.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new MoyenandcoinsModVariables.PlayerVariables())).coin_wood + CoinsToSplit / Math.pow(50, 0);
					entityiterator.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.coin_wood = _setval;
						capability.syncPlayerVariables(entityiterator);
					});
				}
				{
					Entity _ent = entityiterator;
					Scoreboard _sc = _ent.field_70170_p.func_96441_U();
					// The objective is looked up and created on demand, so the score read below
					// finds it even on first use.
					ScoreObjective _so = _sc.func_96518_b("Coins");
					if (_so == null)
						_so = _sc.func_199868_a("Coins", ScoreCriteria.field_96641_b, new StringTextComponent("Coins"), ScoreCriteria.RenderType.INTEGER);
					// The new score is the old score plus the raw amount, cast to int: 10 plus 2.7
					// gives 12, and a sum above 2,147,483,647 becomes that maximum.
					_sc.func_96529_a(_ent.func_195047_I_(), _so)
							.func_96647_c((int) (new Object() {
								// Returns 0 when no objective of the given name exists.
								public int getScore(String score, Entity entity) {
									Scoreboard _sc = entity.field_70170_p.func_96441_U();
									ScoreObjective _so = _sc.func_96518_b(score);
									if (_so != null)
										return _sc.func_96529_a(entity.func_195047_I_(), _so).func_96652_c();
									return 0;
								}
							}.getScore("Coins", entityiterator) + DoubleArgumentType.getDouble(arguments, "number")));
				}
				// DoNotMessage set to true suppresses only these two chat lines; the short line
				// after this block is still sent to the target.
				if (!BoolArgumentType.getBool(arguments, "DoNotMessage")) {
					if (entity instanceof PlayerEntity && !entity.field_70170_p.func_201670_d())
						((PlayerEntity) entity).func_146105_b(new StringTextComponent("Added "
								+ (new DecimalFormat("##")).format(Math.floor(DoubleArgumentType.getDouble(arguments, "number")))
								+ " coins to player " + entityiterator.func_145748_c_().getString()), false);
					if (entityiterator instanceof PlayerEntity && !entityiterator.field_70170_p.func_201670_d())
						((PlayerEntity) entityiterator).func_146105_b(new StringTextComponent("You got given "
								+ (new DecimalFormat("##")).format(Math.floor(DoubleArgumentType.getDouble(arguments, "number"))) + " coins !"), false);
				}
				// Sent with the flag true, unlike the two lines above, with §6 as a colour code
				// and floor(amount) shown through DecimalFormat("##").
				if (entityiterator instanceof PlayerEntity && !entityiterator.field_70170_p.func_201670_d())
					((PlayerEntity) entityiterator).func_146105_b(new StringTextComponent(
							"§6+" + (new DecimalFormat("##")).format(Math.floor(DoubleArgumentType.getDouble(arguments, "number"))) + "$"), true);
				// Runs the text command "coinsmod recalculate @s true" from this player's command
				// source after func_197033_a(4), only when both world checks pass. The trailing
				// true fills that command's last argument.
				if (!entityiterator.field_70170_p.field_72995_K && entityiterator.field_70170_p.func_73046_m() != null) {
					entityiterator.field_70170_p.func_73046_m().func_195571_aL().func_197059_a(
							entityiterator.func_195051_bN().func_197031_a().func_197033_a(4), "coinsmod recalculate @s true");
				}
			}
		} catch (CommandSyntaxException e) {
			// A selector that finds no player fails before any player is changed, and the sender
			// is told why.
			e.printStackTrace();
			arguments.getSource().func_197021_a(new StringTextComponent(e.getMessage()));
		}
	}
}
