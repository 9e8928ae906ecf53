/*
 * Runs on every login and initializes a player once. If player_first_join is false,
 * jail_total_time is reset to 0 and player_first_join is set to true, each with its own sync.
 * Later logins then skip the branch and leave the counter alone.
 */
package eus.unaiortiz.super_jail.procedures;

import eus.unaiortiz.super_jail.network.SuperJailModVariables;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class PlayerFirstJoinLogicProcedure {
	@SubscribeEvent
	public static void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
		execute(event.getEntity().m_9236_(), event.getEntity());
	}

	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// With no capability, this check reads a default PlayerVariables, and both ifPresent
		// writes below do nothing.
		if ((entity.getCapability(SuperJailModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new SuperJailModVariables.PlayerVariables())).player_first_join == false) {
			{
				double _setval = 0;
				entity.getCapability(SuperJailModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.jail_total_time = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				// Setting the flag is what stops the reset from repeating on the next login while
				// the stored value is kept.
				boolean _setval = true;
				entity.getCapability(SuperJailModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.player_first_join = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		}
	}
}
