// Stand-in for Brigadier's DoubleArgumentType.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public record DoubleArgumentType(double minimum, double maximum) implements ArgumentType<Double> {
	public static DoubleArgumentType doubleArg(double min) {
		return new DoubleArgumentType(min, Double.MAX_VALUE);
	}

	public static DoubleArgumentType doubleArg(double min, double max) {
		return new DoubleArgumentType(min, max);
	}

	public static double getDouble(CommandContext<?> context, String name) {
		return context.getArgument(name, Double.class);
	}

	public Double parse(String word) throws CommandSyntaxException {
		try {
			// parseDouble accepts forms such as 1e3 or NaN, which Brigadier rejects because its
			// reader takes only digits, dots and minus signs.
			double value = Double.parseDouble(word);
			if (value < minimum || value > maximum)
				throw new CommandSyntaxException("Double must be between " + minimum + " and " + maximum + ", found " + value);
			return value;
		} catch (NumberFormatException e) {
			throw new CommandSyntaxException("Expected double, found " + word);
		}
	}
}
