// Stand-in for Minecraft 1.16.5 (SRG names), to run the mod here: only what the mod and the stand-in use.
package net.minecraft.command.arguments;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.command.CommandSource;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;

/** The rest of the command, as text. */
public class MessageArgument implements ArgumentType<String> {
	public static MessageArgument func_197123_a() {
		return new MessageArgument();
	}

	@Override
	public String parse(StringReader reader) {
		// Selectors stay as typed here; Minecraft turns them into names.
		String message = reader.getRemaining();
		reader.setCursor(reader.getString().length());
		return message;
	}

	public static ITextComponent func_197124_a(CommandContext<CommandSource> context, String name) throws CommandSyntaxException {
		return new StringTextComponent(context.getArgument(name, String.class));
	}
}
