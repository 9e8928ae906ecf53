/*
 * Runs from a command. For each entity resolved from the "player" argument, it reads that target's
 * jail_total_time and sends the command's entity a line with the target's name and that time as
 * hours, minutes and seconds. The arithmetic matches the remaining-time display, with 72000 ticks
 * per hour.
 */
package eus.unaiortiz.super_jail.procedures;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import eus.unaiortiz.super_jail.network.SuperJailModVariables;

import java.text.DecimalFormat;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;

public class JailTotalTimeShowLogicProcedure {
	public static void execute(LevelAccessor world, CommandContext<CommandSourceStack> arguments, Entity entity) {
		if (entity == null)
			return;
		try {
			// Resolving the argument can throw CommandSyntaxException, which is caught below, so a
			// failed lookup sends nothing and only prints the stack trace.
			for (Entity entityiterator : EntityArgument.m_91461_(arguments, "player")) {
				double totalTime = (entityiterator.getCapability(SuperJailModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new SuperJailModVariables.PlayerVariables())).jail_total_time;
				// The sender receives the message, not the target, so a query that matches several
				// targets produces one line per target.
				if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
					_player.m_5661_(Component.m_237113_(Component.m_237115_("jail.total.time.display").getString()
							+ entityiterator.m_5446_().getString() + ": "
							+ new DecimalFormat("§c##h ").format(Math.floor(totalTime / 72000))
							+ new DecimalFormat("§c##m ").format(Math
									.floor((totalTime / 72000
											- Math.floor(totalTime / 72000))
											* 60))
							+ new DecimalFormat("§c##s")
									.format(Math
											.ceil(((totalTime / 72000
													- Math.floor(totalTime / 72000)) * 60
													- Math.floor((totalTime / 72000
															- Math.floor(totalTime / 72000))
															* 60))
													* 100 / 1.66667))),
							false);
			}
		} catch (CommandSyntaxException e) {
			e.printStackTrace();
		}
	}
}
