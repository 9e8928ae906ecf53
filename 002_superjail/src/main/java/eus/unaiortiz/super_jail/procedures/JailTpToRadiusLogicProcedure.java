/*
 * Each end-phase player tick, keeps a jailed player within a square area around the jail point
 * stored in the world's MapVariables. The X and Z coordinates are checked separately against
 * jail_x_coord and jail_z_coord plus or minus jail_radius, and the Y coordinate is never checked.
 * Leaving on either axis moves the entity back to the exact jail coordinates and sends a
 * no-permission message.
 */
package eus.unaiortiz.super_jail.procedures;

import eus.unaiortiz.super_jail.network.SuperJailModVariables;

import javax.annotation.Nullable;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class JailTpToRadiusLogicProcedure {
	@SubscribeEvent
	public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
		if (event.phase == TickEvent.Phase.END) {
			execute(event, event.player.m_9236_(), event.player);
		}
	}

	public static void execute(LevelAccessor world, Entity entity) {
		execute(null, world, entity);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// Only entities whose capability has jail_player set are confined; a missing capability
		// falls back to a fresh PlayerVariables.
		if ((entity.getCapability(SuperJailModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new SuperJailModVariables.PlayerVariables())).jail_player == true) {
			// The bounds are strict, so standing on the edge is allowed. With jail_x_coord 100 and
			// jail_radius 10, x = 110 stays put and x = 110.5 triggers the move.
			if (entity.m_20185_() > SuperJailModVariables.MapVariables.get(world).jail_x_coord + SuperJailModVariables.MapVariables.get(world).jail_radius
					|| entity.m_20185_() < SuperJailModVariables.MapVariables.get(world).jail_x_coord - SuperJailModVariables.MapVariables.get(world).jail_radius) {
				{
					Entity _ent = entity;
					// The target is the jail point itself, not the nearest edge. For a
					// ServerPlayer the move is repeated through f_8906_.m_9774_, keeping the
					// entity's current m_146908_ and m_146909_ values.
					_ent.m_6021_(SuperJailModVariables.MapVariables.get(world).jail_x_coord, SuperJailModVariables.MapVariables.get(world).jail_y_coord,
							SuperJailModVariables.MapVariables.get(world).jail_z_coord);
					if (_ent instanceof ServerPlayer _serverPlayer)
						_serverPlayer.f_8906_.m_9774_(SuperJailModVariables.MapVariables.get(world).jail_x_coord, SuperJailModVariables.MapVariables.get(world).jail_y_coord,
								SuperJailModVariables.MapVariables.get(world).jail_z_coord, _ent.m_146908_(), _ent.m_146909_());
				}
				if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
					_player.m_5661_(Component.m_237113_((Component.m_237115_("jail.leave.no.permission").getString())), false);
			}
			// This Z check runs after the X block in the same tick and uses the same strict-bounds
			// rule on jail_z_coord.
			if (entity.m_20189_() > SuperJailModVariables.MapVariables.get(world).jail_z_coord + SuperJailModVariables.MapVariables.get(world).jail_radius
					|| entity.m_20189_() < SuperJailModVariables.MapVariables.get(world).jail_z_coord - SuperJailModVariables.MapVariables.get(world).jail_radius) {
				{
					Entity _ent = entity;
					_ent.m_6021_(SuperJailModVariables.MapVariables.get(world).jail_x_coord, SuperJailModVariables.MapVariables.get(world).jail_y_coord,
							SuperJailModVariables.MapVariables.get(world).jail_z_coord);
					if (_ent instanceof ServerPlayer _serverPlayer)
						_serverPlayer.f_8906_.m_9774_(SuperJailModVariables.MapVariables.get(world).jail_x_coord, SuperJailModVariables.MapVariables.get(world).jail_y_coord,
								SuperJailModVariables.MapVariables.get(world).jail_z_coord, _ent.m_146908_(), _ent.m_146909_());
				}
				if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
					_player.m_5661_(Component.m_237113_((Component.m_237115_("jail.leave.no.permission").getString())), false);
			}
		}
	}
}
