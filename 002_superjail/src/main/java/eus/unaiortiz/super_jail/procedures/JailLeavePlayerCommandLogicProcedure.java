/*
 * Releases players by command. When a jail spawn is recorded, each player matched by the "player"
 * selector has its jailed flag cleared and synced, then gets a leave message, and the executor
 * gets a confirmation. With no jail spawn, nothing changes and only the executor is told.
 */
package eus.unaiortiz.super_jail.procedures;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import eus.unaiortiz.super_jail.network.SuperJailModVariables;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;

public class JailLeavePlayerCommandLogicProcedure {
  public static void execute(LevelAccessor world, CommandContext<CommandSourceStack> arguments, Entity entity) {
    if (entity == null)
      return;
    if (SuperJailModVariables.MapVariables.get(world).jail_first_set) {
      try {
        for (Entity entityiterator : EntityArgument.m_91461_(arguments, "player")) {
          {
            entityiterator.getCapability(SuperJailModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
              // Only the jailed flag is cleared; the entering flag and remaining time keep
              // whatever values they already had.
              capability.jail_player = false;
              capability.syncPlayerVariables(entityiterator);
            });
          }
          if (entityiterator instanceof Player _player && !_player.m_9236_().m_5776_())
            _player.m_5661_(Component.m_237113_((Component.m_237115_("jail.leave.target.player")).getString()), false);
        }
      } catch (CommandSyntaxException e) {
        // A selector that fails to resolve is only printed, so every target is left unchanged.
        e.printStackTrace();
      }
      // This is outside the try, so the confirmation is still sent after a failed selector.
      if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
        _player.m_5661_(Component.m_237113_((Component.m_237115_("jail.leave.source.player")).getString()), false);
    } else {
      if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
        _player.m_5661_(Component.m_237113_((Component.m_237115_("jail.spawn.no.set")).getString()), false);
    }
  }
}
