/*
 * Sends a player the stored jail coordinates, or a not-set message while jail_first_set is still
 * false. The three coordinates come from the same world map variables that
 * JailCoordsSetLogicProcedure writes.
 */
package eus.unaiortiz.super_jail.procedures;

import eus.unaiortiz.super_jail.network.SuperJailModVariables;

import java.text.DecimalFormat;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;

public class JailCoordsShowLogicProcedure {
  public static void execute(LevelAccessor world, Entity entity) {
    if (entity == null)
      return;
    // Until the set procedure has run at least once, the coordinate fields are not read and only
    // the jail.spawn.no.set text is sent.
    if (SuperJailModVariables.MapVariables.get(world).jail_first_set) {
      // Each coordinate is formatted with the pattern "§e##", which writes the literal prefix §e
      // and no fraction digits, rounding half-even: 12.5 gives §e12 and -3.7 gives §e-4. Messages
      // go only to a Player whose m_5776_ check returns false.
      if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
        _player.m_5661_(Component
            .m_237113_((Component.m_237115_("jail.show.coords")).getString()
                + new DecimalFormat("§e##").format(SuperJailModVariables.MapVariables.get(world).jail_x_coord) + " "
                + new DecimalFormat("§e##").format(SuperJailModVariables.MapVariables.get(world).jail_y_coord) + " "
                + new DecimalFormat("§e##").format(SuperJailModVariables.MapVariables.get(world).jail_z_coord) + "."),
            false);
    } else {
      if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
        _player.m_5661_(Component.m_237113_((Component.m_237115_("jail.spawn.no.set")).getString()), false);
    }
  }
}
