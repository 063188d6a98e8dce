// Stand-in for Brigadier, to run the mod here: only what the mod and the stand-in's commands use.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.tree.CommandNode;

import java.util.HashMap;
import java.util.Map;

/**
 * Parses a command word by word down the tree: a literal that matches the next word is taken
 * before any argument, a node is only seen by sources that pass its requirement, and the last
 * node reached must have a command.
 */
public class CommandDispatcher<S> {
	public static final String UNKNOWN_COMMAND = "Unknown or incomplete command, see below for error";
	private final CommandNode<S> root = new CommandNode<>("", null);

	public CommandNode<S> register(LiteralArgumentBuilder<S> command) {
		CommandNode<S> node = command.build();
		root.addChild(node);
		return node;
	}

	public int execute(String input, S source) throws CommandSyntaxException {
		StringReader reader = new StringReader(input);
		Map<String, Object> arguments = new HashMap<>();
		CommandNode<S> node = root;
		while (true) {
			int start = reader.getCursor();
			CommandNode<S> next = null;
			CommandSyntaxException error = null;
			// Takes the first child that parses, unlike Brigadier, which parses every relevant
			// child and keeps the best.
			for (CommandNode<S> child : node.getRelevantNodes(reader)) {
				if (!child.canUse(source))
					continue;
				reader.setCursor(start);
				try {
					Object value = child.parse(reader);
					if (reader.canRead() && reader.peek() != ' ')
						throw new CommandSyntaxException("Expected whitespace to end one argument, but found trailing data", reader);
					if (child.getType() != null)
						arguments.put(child.getName(), value);
					next = child;
					break;
				} catch (CommandSyntaxException e) {
					if (error == null)
						error = e;
				}
			}
			if (next == null) {
				reader.setCursor(start);
				if (error != null)
					throw error;
				throw new CommandSyntaxException(node == root ? UNKNOWN_COMMAND : "Incorrect argument for command", reader);
			}
			node = next;
			if (!reader.canRead())
				break;
			reader.skip();
		}
		if (node.getCommand() == null)
			throw new CommandSyntaxException(UNKNOWN_COMMAND, reader);
		return node.getCommand().run(new CommandContext<>(source, arguments));
	}
}
