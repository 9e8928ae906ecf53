// Stand-in for Brigadier's ArgumentBuilder, which is also the node of the command tree here.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

@SuppressWarnings("unchecked")
public abstract class ArgumentBuilder<S, T extends ArgumentBuilder<S, T>> {
	private final String name;
	private final ArgumentType<?> type;
	private final List<ArgumentBuilder<S, ?>> children = new ArrayList<>();
	private Predicate<S> requirement = source -> true;
	private Command<S> command;

	ArgumentBuilder(String name, ArgumentType<?> type) {
		this.name = name;
		this.type = type;
	}

	public T then(ArgumentBuilder<S, ?> child) {
		children.add(child);
		return (T) this;
	}

	public T requires(Predicate<S> requirement) {
		this.requirement = requirement;
		return (T) this;
	}

	public T executes(Command<S> command) {
		this.command = command;
		return (T) this;
	}

	public Command<S> getCommand() {
		return command;
	}

	public ArgumentBuilder<S, ?> child(String word, S source, Map<String, Object> arguments) throws CommandSyntaxException {
		for (ArgumentBuilder<S, ?> child : children)
			if (child.type == null && child.name.equals(word) && child.requirement.test(source))
				return child;
		// Only the first permitted argument child is tried, and its parse error ends the search;
		// Brigadier tries every argument child.
		for (ArgumentBuilder<S, ?> child : children)
			if (child.type != null && child.requirement.test(source)) {
				arguments.put(child.name, child.type.parse(word));
				return child;
			}
		throw new CommandSyntaxException("Unknown or incomplete command");
	}
}
