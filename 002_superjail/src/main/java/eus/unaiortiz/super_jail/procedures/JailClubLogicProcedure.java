/*
 * Jails a struck entity when the attacker has permission level 4 and the world data records a jail
 * spawn. The target's player capability is flagged as jailed and entering, given the world's
 * default sentence, and synced, and both sides get a chat message. Otherwise only the attacker is
 * told why nothing happened.
 */
package eus.unaiortiz.super_jail.procedures;

import eus.unaiortiz.super_jail.network.SuperJailModVariables;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;

public class JailClubLogicProcedure {

  public static void execute(LevelAccessor world, Entity entity, Entity sourceentity) {
    if (entity == null || sourceentity == null)
      return;
    // A permitted attacker with no jail spawn set gets the spawn message, while any attacker below
    // level 4 reaches the no-permission branch whether or not the spawn is set.
    if (SuperJailModVariables.MapVariables.get(world).jail_first_set && sourceentity.m_20310_(4)) {
      {
        entity.getCapability(SuperJailModVariables.PLAYER_VARIABLES_CAPABILITY, null)
            .ifPresent(capability -> {
              capability.jail_player = true;
              capability.jail_enter_player = true;
              capability.jail_time_player = SuperJailModVariables.MapVariables.get(world).jail_default_time;
              capability.syncPlayerVariables(entity);
            });
      }
      // Messages go out only on the server side: the translation key is resolved there, then sent
      // as plain text to chat rather than the action bar.
      if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
        _player.m_5661_(Component.m_237113_((Component.m_237115_("jail.enter.target.player")).getString()), false);
      if (sourceentity instanceof Player _player && !_player.m_9236_().m_5776_())
        _player.m_5661_(Component.m_237113_((Component.m_237115_("jail.enter.source.player")).getString()), false);
    } else if (!SuperJailModVariables.MapVariables.get(world).jail_first_set && sourceentity.m_20310_(4)) {
      if (sourceentity instanceof Player _player && !_player.m_9236_().m_5776_())
        _player.m_5661_(Component.m_237113_((Component.m_237115_("jail.spawn.no.set")).getString()), false);
    } else {
      if (sourceentity instanceof Player _player && !_player.m_9236_().m_5776_())
        _player.m_5661_(Component.m_237113_((Component.m_237115_("jail.club.no.permission")).getString()), false);
    }
  }
}
