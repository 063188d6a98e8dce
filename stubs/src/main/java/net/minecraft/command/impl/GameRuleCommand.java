// Stand-in for Minecraft 1.16.5 (SRG names), to run the mod here: only what the mod and the stand-in use.
package net.minecraft.command.impl;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;

import net.minecraft.command.CommandSource;
import net.minecraft.command.Commands;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.GameRules;

/** /gamerule RULE [VALUE], for the rules registered when the server starts; it needs level 2. */
public class GameRuleCommand {
	public static void func_198484_a(CommandDispatcher<CommandSource> dispatcher) {
		LiteralArgumentBuilder<CommandSource> command = Commands.func_197057_a("gamerule").requires(source -> source.func_197034_c(2));
		GameRules.registered().forEach((key, type) -> command.then(Commands.func_197057_a(key.func_223576_a()).executes(context -> {
			GameRules.RuleValue<?> value = context.getSource().func_197023_e().func_82736_K().func_223585_a((GameRules.RuleKey) key);
			context.getSource().func_197030_a(new StringTextComponent("Gamerule " + key.func_223576_a() + " is currently set to: " + value.func_223552_b()), false);
			// Always 1 here; the game returns the rule's value as an integer.
			return 1;
		}).then(Commands.func_197056_a("value", type.argument()).executes(context -> {
			GameRules.RuleValue<?> value = context.getSource().func_197023_e().func_82736_K().func_223585_a((GameRules.RuleKey) key);
			value.func_223555_a(context, "value");
			context.getSource().func_197030_a(new StringTextComponent("Gamerule " + key.func_223576_a() + " is now set to: " + value.func_223552_b()), true);
			return 1;
		}))));
		dispatcher.register(command);
	}
}
