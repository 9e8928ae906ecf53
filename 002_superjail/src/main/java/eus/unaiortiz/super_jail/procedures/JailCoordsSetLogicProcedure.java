/*
 * Copies three values read from the calling entity through m_20185_, m_20186_ and m_20189_ into
 * jail_x_coord, jail_y_coord and jail_z_coord of the world map variables, marks the jail as set,
 * and tells a player that the spawn point was stored.
 */
package eus.unaiortiz.super_jail.procedures;

import eus.unaiortiz.super_jail.network.SuperJailModVariables;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;

public class JailCoordsSetLogicProcedure {
  public static void execute(LevelAccessor world, Entity entity) {
    if (entity == null)
      return;
    // Each field write is followed by its own syncData call, so the shared state is pushed out
    // after every change, not once at the end.
    SuperJailModVariables.MapVariables.get(world).jail_x_coord = entity.m_20185_();
    SuperJailModVariables.MapVariables.get(world).syncData(world);
    SuperJailModVariables.MapVariables.get(world).jail_y_coord = entity.m_20186_();
    SuperJailModVariables.MapVariables.get(world).syncData(world);
    SuperJailModVariables.MapVariables.get(world).jail_z_coord = entity.m_20189_();
    SuperJailModVariables.MapVariables.get(world).syncData(world);
    // jail_first_set is raised after the coordinates are written, and the show and crusher
    // procedures check it before acting on them.
    SuperJailModVariables.MapVariables.get(world).jail_first_set = true;
    SuperJailModVariables.MapVariables.get(world).syncData(world);
    if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
      _player.m_5661_(Component.m_237113_((Component.m_237115_("jail.set.spawnpoint")).getString()), false);
  }
}
