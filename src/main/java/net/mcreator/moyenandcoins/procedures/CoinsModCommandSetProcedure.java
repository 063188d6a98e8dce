/*
 * Walks every entity selected by the "players" argument and zeroes its balances in two places: the
 * capability fields and the "Coins" scoreboard. Each of the seven capability writes syncs on its
 * own. The scoreboard objective is created first when it does not exist. Unless "DoNotMessage" is
 * true, both the sender and each reset player are told.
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

/**
 * Resets every coin tier, the Coins variable and the "Coins" score of each selected player to 0.
 */
public class CoinsModCommandSetProcedure {
	public static void executeProcedure(Map<String, Object> dependencies) {
		if (dependencies.get("arguments") == null) {
			if (!dependencies.containsKey("arguments"))
				MoyenandcoinsMod.LOGGER.warn("Failed to load dependency arguments for procedure CoinsModCommandSet!");
			return;
		}
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				MoyenandcoinsMod.LOGGER.warn("Failed to load dependency entity for procedure CoinsModCommandSet!");
			return;
		}
		CommandContext<CommandSource> arguments = (CommandContext<CommandSource>) dependencies.get("arguments");
		Entity entity = (Entity) dependencies.get("entity");
		try {
			// The selector is resolved inside the try, so a CommandSyntaxException here changes no
			// player, and its text is sent back to the command source.
			for (Entity entityiterator : EntityArgument.func_197087_c(arguments, "players")) {
				{
					double _setval = 0;
					// An entity without the capability skips each of these writes. Each field
					// syncs separately, so one player triggers seven syncs.
					entityiterator.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.coin_wood = _setval;
						capability.syncPlayerVariables(entityiterator);
					});
				}
				{
					double _setval = 0;
					entityiterator.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.coin_stone = _setval;
						capability.syncPlayerVariables(entityiterator);
					});
				}
				{
					double _setval = 0;
					entityiterator.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.coin_iron = _setval;
						capability.syncPlayerVariables(entityiterator);
					});
				}
				{
					double _setval = 0;
					entityiterator.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.coin_gold = _setval;
						capability.syncPlayerVariables(entityiterator);
					});
				}
				{
					double _setval = 0;
					entityiterator.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.coin_diamond = _setval;
						capability.syncPlayerVariables(entityiterator);
					});
				}
				{
					double _setval = 0;
					entityiterator.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.coin_netherite = _setval;
						capability.syncPlayerVariables(entityiterator);
					});
				}
				{
					double _setval = 0;
					entityiterator.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.Coins = _setval;
						capability.syncPlayerVariables(entityiterator);
					});
				}
				{
					Entity _ent = entityiterator;
					Scoreboard _sc = _ent.field_70170_p.func_96441_U();
					// The objective is looked up by name and created with integer display when
					// absent, so the reset also works before any score exists.
					ScoreObjective _so = _sc.func_96518_b("Coins");
					if (_so == null)
						_so = _sc.func_199868_a("Coins", ScoreCriteria.field_96641_b, new StringTextComponent("Coins"), ScoreCriteria.RenderType.INTEGER);
					// The score is keyed by the entity's scoreboard name rather than the
					// capability, so it is set to 0 even for entities that skipped the writes
					// above.
					_sc.func_96529_a(_ent.func_195047_I_(), _so).func_96647_c(0);
				}
				// The flag is read for each player; when it is true, neither the sender nor the
				// reset player gets a message.
				if (!BoolArgumentType.getBool(arguments, "DoNotMessage")) {
					if (entity instanceof PlayerEntity && !entity.field_70170_p.func_201670_d())
						((PlayerEntity) entity).func_146105_b(new StringTextComponent("Reset the coins of player " + entityiterator.func_145748_c_().getString()), false);
					if (entityiterator instanceof PlayerEntity && !entityiterator.field_70170_p.func_201670_d())
						((PlayerEntity) entityiterator).func_146105_b(new StringTextComponent("Your coins got reset !"), false);
				}
			}
		} catch (CommandSyntaxException e) {
			e.printStackTrace();
			// The same exception is also printed above, so it appears both in the log and to the
			// sender.
			arguments.getSource().func_197021_a(new StringTextComponent(e.getMessage()));
		}
	}
}
