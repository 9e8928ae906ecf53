/*
 * Sets the world's default jail time from a command's Hours, Minutes and Seconds arguments and
 * syncs it. The confirmation is sent before the arguments are read and the value is stored.
 */
package eus.unaiortiz.super_jail.procedures;

import com.mojang.brigadier.arguments.DoubleArgumentType;
import com.mojang.brigadier.context.CommandContext;

import eus.unaiortiz.super_jail.network.SuperJailModVariables;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;

public class JailDefaultTimeSetLogicProcedure {
  public static void execute(LevelAccessor world, CommandContext<CommandSourceStack> arguments, Entity entity) {
    if (entity == null)
      return;
    if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
      _player.m_5661_(Component.m_237113_((Component.m_237115_("jail.default.time.set")).getString()), false);
    // The three amounts are converted to one count at 20 per second, which is 1200 per minute and
    // 72000 per hour. Example: 1 hour, 30 minutes and 15 seconds give 72000 + 36000 + 300 =
    // 108300. Fractional arguments carry through, so 0.5 hours gives 36000.
    SuperJailModVariables.MapVariables.get(world).jail_default_time = DoubleArgumentType.getDouble(arguments, "Hours") * 72000
        + DoubleArgumentType.getDouble(arguments, "Minutes") * 1200 + DoubleArgumentType.getDouble(arguments, "Seconds") * 20;
    SuperJailModVariables.MapVariables.get(world).syncData(world);
  }
}
