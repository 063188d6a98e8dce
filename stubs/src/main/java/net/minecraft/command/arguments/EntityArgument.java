// Stand-in for Minecraft 1.16.5 (SRG names), to run the mod here: only what the mod and the stand-in use.
package net.minecraft.command.arguments;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.Collection;
import java.util.List;

import net.minecraft.command.CommandSource;
import net.minecraft.entity.player.ServerPlayerEntity;

/** Player arguments: one player, or any number of them. */
public class EntityArgument implements ArgumentType<EntitySelector> {
	private final boolean single;

	private EntityArgument(boolean single) {
		this.single = single;
	}

	public static EntityArgument func_197096_c() {
		return new EntityArgument(true);
	}

	public static EntityArgument func_197094_d() {
		return new EntityArgument(false);
	}

	@Override
	public EntitySelector parse(StringReader reader) throws CommandSyntaxException {
		int start = reader.getCursor();
		EntitySelector selector = EntitySelector.parse(reader);
		if (single && selector.getLimit() > 1) {
			reader.setCursor(start);
			throw new CommandSyntaxException("Only one player is allowed, but the provided selector allows more than one", reader);
		}
		return selector;
	}

	public static ServerPlayerEntity func_197088_a(CommandContext<CommandSource> context, String name) throws CommandSyntaxException {
		// Minecraft throws unless exactly one player is found; the stub takes the first of one or
		// more.
		return func_197087_c(context, name).iterator().next();
	}

	public static Collection<ServerPlayerEntity> func_197087_c(CommandContext<CommandSource> context, String name) throws CommandSyntaxException {
		List<ServerPlayerEntity> players = context.getArgument(name, EntitySelector.class).selectPlayers(context.getSource());
		if (players.isEmpty())
			throw new CommandSyntaxException("No player was found");
		return players;
	}
}
