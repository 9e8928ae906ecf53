/*
 * Adds 1 to jail_total_time and syncs it, but only while jail_player is true, so each call made
 * while the player is jailed counts one unit.
 */
package eus.unaiortiz.super_jail.procedures;

import eus.unaiortiz.super_jail.network.SuperJailModVariables;

import net.minecraft.world.entity.Entity;

public class JailTotalTimeSaveLogicProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		if ((entity.getCapability(SuperJailModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new SuperJailModVariables.PlayerVariables())).jail_player == true) {
			{
				// The sum is read through orElse before the write. With no capability, it reads a
				// default PlayerVariables value plus 1, but ifPresent then stores nothing.
				double _setval = (entity.getCapability(SuperJailModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new SuperJailModVariables.PlayerVariables())).jail_total_time + 1;
				entity.getCapability(SuperJailModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.jail_total_time = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		}
	}
}
