// Stand-in for Minecraft 1.16.5 (SRG names), to run the mod here: only what the mod and the stand-in use.
package net.minecraft.command.arguments;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Random;

import net.minecraft.command.CommandSource;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.math.vector.Vector3d;

/** A player name, or @s @p @a @r; the selectors need permission level 2. */
public class EntitySelector {
	private static final Random RANDOM = new Random();
	private final String name;
	private final char type;

	private EntitySelector(String name, char type) {
		this.name = name;
		this.type = type;
	}

	public static EntitySelector parse(StringReader reader) throws CommandSyntaxException {
		int start = reader.getCursor();
		if (reader.canRead() && reader.peek() == '@') {
			reader.skip();
			if (!reader.canRead())
				throw new CommandSyntaxException("Missing selector type", reader);
			char type = reader.read();
			// Only these four types are known; Minecraft also accepts @e and bracketed options
			// after the type.
			if ("spar".indexOf(type) < 0) {
				reader.setCursor(start);
				throw new CommandSyntaxException("Unknown selector type '@" + type + "'", reader);
			}
			return new EntitySelector(null, type);
		}
		while (reader.canRead() && reader.peek() != ' ')
			reader.skip();
		String name = reader.getString().substring(start, reader.getCursor());
		// Minecraft reads a token longer than 16 characters as a UUID; here it is refused.
		if (name.isEmpty() || name.length() > 16) {
			reader.setCursor(start);
			throw new CommandSyntaxException("Invalid name or UUID", reader);
		}
		return new EntitySelector(name, ' ');
	}

	public int getLimit() {
		return type == 'a' ? Integer.MAX_VALUE : 1;
	}

	public List<ServerPlayerEntity> selectPlayers(CommandSource source) throws CommandSyntaxException {
		if (name != null) {
			ServerPlayerEntity player = source.func_197028_i().func_184103_al().func_152612_a(name);
			return player == null ? Collections.emptyList() : List.of(player);
		}
		if (!source.func_197034_c(2))
			throw new CommandSyntaxException("Selector not allowed");
		List<ServerPlayerEntity> players = new ArrayList<>(source.func_197028_i().func_184103_al().func_181057_v());
		switch (type) {
			case 's' :
				return source.func_197022_f() instanceof ServerPlayerEntity && players.contains(source.func_197022_f())
						? List.of((ServerPlayerEntity) source.func_197022_f())
						: Collections.emptyList();
			case 'p' :
				Vector3d pos = source.func_197036_d();
				return players.stream().min(Comparator.comparingDouble(p -> Math.pow(p.func_226277_ct_() - pos.func_82615_a(), 2) + Math.pow(p.func_226278_cu_() - pos.func_82617_b(), 2)
						+ Math.pow(p.func_226281_cx_() - pos.func_82616_c(), 2))).map(List::of).orElse(Collections.emptyList());
			case 'r' :
				return players.isEmpty() ? players : List.of(players.get(RANDOM.nextInt(players.size())));
			default :
				return players;
		}
	}
}
