/*
 * Stores the command argument jail_radius in the world map variables, syncs it, and echoes the new
 * value to the player who ran the command.
 */
package eus.unaiortiz.super_jail.procedures;

import com.mojang.brigadier.arguments.DoubleArgumentType;
import com.mojang.brigadier.context.CommandContext;

import eus.unaiortiz.super_jail.network.SuperJailModVariables;

import java.text.DecimalFormat;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;

public class JailRadiusSetLogicProcedure {
  public static void execute(LevelAccessor world, CommandContext<CommandSourceStack> arguments, Entity entity) {
    if (entity == null)
      return;
    // The argument is copied as given, with no range check in this method.
    SuperJailModVariables.MapVariables.get(world).jail_radius = DoubleArgumentType.getDouble(arguments, "jail_radius");
    SuperJailModVariables.MapVariables.get(world).syncData(world);
    // The echo rounds to a whole number through "§e##", so a stored radius of 10.5 shows as §e10
    // under half-even rounding while 10.5 stays stored.
    if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
      _player.m_5661_(Component
          .m_237113_((Component.m_237115_("jail.radius.set")).getString()
              + new DecimalFormat("§e##").format(SuperJailModVariables.MapVariables.get(world).jail_radius)),
          false);
  }
}
