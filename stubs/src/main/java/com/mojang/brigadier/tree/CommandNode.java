// Stand-in for Brigadier, to run the mod here: only what the mod and the stand-in's commands use.
package com.mojang.brigadier.tree;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/** A literal node when its type is null, else an argument node. */
public class CommandNode<S> {
	private final String name;
	private final ArgumentType<?> type;
	private final Map<String, CommandNode<S>> children = new LinkedHashMap<>();
	private Command<S> command;
	private Predicate<S> requirement = s -> true;

	public CommandNode(String name, ArgumentType<?> type) {
		this.name = name;
		this.type = type;
	}

	public String getName() {
		return name;
	}

	public ArgumentType<?> getType() {
		return type;
	}

	public Command<S> getCommand() {
		return command;
	}

	public void setCommand(Command<S> command) {
		this.command = command;
	}

	public void setRequirement(Predicate<S> requirement) {
		this.requirement = requirement;
	}

	public boolean canUse(S source) {
		return requirement.test(source);
	}

	/** A node registered again under the same name is merged into the one already there. */
	public void addChild(CommandNode<S> node) {
		CommandNode<S> old = children.get(node.name);
		if (old == null) {
			children.put(node.name, node);
			return;
		}
		if (node.command != null)
			old.command = node.command;
		node.children.values().forEach(old::addChild);
	}

	public Collection<CommandNode<S>> getRelevantNodes(StringReader reader) {
		int start = reader.getCursor();
		String word = reader.readUnquotedString();
		reader.setCursor(start);
		CommandNode<S> literal = children.get(word);
		if (literal != null && literal.type == null)
			return List.of(literal);
		return children.values().stream().filter(child -> child.type != null).collect(Collectors.toList());
	}

	public Object parse(StringReader reader) throws CommandSyntaxException {
		if (type != null)
			return type.parse(reader);
		int start = reader.getCursor();
		if (!reader.readUnquotedString().equals(name)) {
			reader.setCursor(start);
			throw new CommandSyntaxException("Incorrect argument for command", reader);
		}
		return name;
	}
}
