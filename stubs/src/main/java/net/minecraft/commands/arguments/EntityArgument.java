// Stand-in for Minecraft's EntityArgument: a player's name.
package net.minecraft.commands.arguments;

import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.Collection;
import java.util.List;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;

public class EntityArgument implements ArgumentType<String> {
	public static EntityArgument m_91470_() {
		return new EntityArgument();
	}

	public String parse(String word) {
		return word;
	}

	public static Collection<ServerPlayer> m_91461_(CommandContext<CommandSourceStack> context, String name) throws CommandSyntaxException {
		String player = context.getArgument(name, String.class);
		List<ServerPlayer> found = ((ServerLevel) context.getSource().getUnsidedLevel()).players.stream().filter(p -> p.m_5446_().getString().equals(player)).toList();
		if (found.isEmpty())
			throw new CommandSyntaxException("No player was found");
		return found;
	}
}
