/*
 * Each player tick, in the end phase, shows a jailed player their remaining jail time as hours,
 * minutes and seconds. The tick handler forwards to the private execute, which also backs a public
 * entry point that passes no event. The only state read is the jail_player flag and the
 * jail_time_player count from the player's capability, and a missing capability falls back to a
 * fresh PlayerVariables.
 */
package eus.unaiortiz.super_jail.procedures;

import eus.unaiortiz.super_jail.network.SuperJailModVariables;

import java.text.DecimalFormat;

import javax.annotation.Nullable;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class JailTimeDisplayLogicProcedure {
	@SubscribeEvent
	public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
		// Filtering to the END phase runs the logic once per tick rather than once for each phase.
		if (event.phase == TickEvent.Phase.END) {
			execute(event, event.player);
		}
	}

	public static void execute(Entity entity) {
		execute(null, entity);
	}

	private static void execute(@Nullable Event event, Entity entity) {
		if (entity == null)
			return;
		// Nothing is shown unless jail_player is set; every read below repeats this same
		// capability lookup with the same fallback.
		if ((entity.getCapability(SuperJailModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new SuperJailModVariables.PlayerVariables())).jail_player == true) {
			// Remaining jail time is stored in ticks (72000 ticks per hour)
			if (entity instanceof Player _player && !_player.m_9236_().m_5776_()) {
				// Minutes are the whole part of the fractional hour times 60. Seconds are the
				// fraction of a minute left after that, scaled by 100/1.66667 (about 60) and
				// rounded up. Example: 75000 ticks gives 1.0417 hours, so 1h; then 0.0417*60 = 2.5
				// gives 2m; and 0.5*100/1.66667 = 29.99994 rounds up to 30s.
				_player.m_5661_(Component.m_237113_((Component.m_237115_("jail.time.display").getString())
						+ new DecimalFormat("§c##h ").format(Math.floor((entity.getCapability(SuperJailModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new SuperJailModVariables.PlayerVariables())).jail_time_player / 72000))
						+ new DecimalFormat("§c##m ").format(Math.floor(
								((entity.getCapability(SuperJailModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new SuperJailModVariables.PlayerVariables())).jail_time_player / 72000
										- Math.floor((entity.getCapability(SuperJailModVariables.PLAYER_VARIABLES_CAPABILITY, null)
												.orElse(new SuperJailModVariables.PlayerVariables())).jail_time_player / 72000))
										* 60))
						+ new DecimalFormat("§c##s").format(Math.ceil(((((entity.getCapability(SuperJailModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new SuperJailModVariables.PlayerVariables())).jail_time_player / 72000
								- Math.floor((entity.getCapability(SuperJailModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new SuperJailModVariables.PlayerVariables())).jail_time_player / 72000))
								* 60
								- Math.floor(((entity.getCapability(SuperJailModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new SuperJailModVariables.PlayerVariables())).jail_time_player / 72000
										- Math.floor((entity.getCapability(SuperJailModVariables.PLAYER_VARIABLES_CAPABILITY, null)
												.orElse(new SuperJailModVariables.PlayerVariables())).jail_time_player
												/ 72000))
										* 60))
								* 100) / 1.66667))),
						true);
			}
		}
	}
}
