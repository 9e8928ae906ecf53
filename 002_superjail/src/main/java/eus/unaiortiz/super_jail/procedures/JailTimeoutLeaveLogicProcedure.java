/*
 * At the end of each player tick, releases a jailed player whose jail time has run out. When
 * jail_player and jail_enter_player are both true and jail_time_player is 0 in the player's
 * capability, it clears all three, syncing after each write. It then passes three values read from
 * world.m_6106_() to the entity and sends a message. The public two-argument execute runs the same
 * check with no event.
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
public class JailTimeoutLeaveLogicProcedure {
	@SubscribeEvent
	public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
		// Only the END phase is handled, so the check runs once per player tick rather than twice.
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
		// Each read falls back to a new PlayerVariables when the capability is absent. Release
		// needs jail_time_player to equal exactly 0 under double ==, so a value such as 0.5 or -1
		// leaves the player held.
		if ((entity.getCapability(SuperJailModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new SuperJailModVariables.PlayerVariables())).jail_player == true
				&& (entity.getCapability(SuperJailModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new SuperJailModVariables.PlayerVariables())).jail_enter_player == true
				&& (entity.getCapability(SuperJailModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new SuperJailModVariables.PlayerVariables())).jail_time_player == 0) {
			{
				// Each field is written and synced in its own ifPresent block. If the capability
				// is missing, none of these writes happen, but the repositioning and the message
				// below still run.
				boolean _setval = false;
				entity.getCapability(SuperJailModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.jail_player = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				boolean _setval = false;
				entity.getCapability(SuperJailModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.jail_enter_player = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				double _setval = 0;
				entity.getCapability(SuperJailModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.jail_time_player = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				Entity _ent = entity;
				_ent.m_6021_(world.m_6106_().m_6789_(), world.m_6106_().m_6527_(), world.m_6106_().m_6526_());
				// For a ServerPlayer, the same three values also go through its f_8906_ field,
				// together with the entity's m_146908_ and m_146909_ values.
				if (_ent instanceof ServerPlayer _serverPlayer)
					_serverPlayer.f_8906_.m_9774_(world.m_6106_().m_6789_(), world.m_6106_().m_6527_(), world.m_6106_().m_6526_(),
							_ent.m_146908_(), _ent.m_146909_());
			}
			// The message is sent only when m_5776_ on the player's level returns false.
			if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
				_player.m_5661_(Component.m_237113_((Component.m_237115_("jail.timeout.leave").getString())), false);
		}
	}
}
