package eus.unaiortiz.super_jail.procedures;

import eus.unaiortiz.super_jail.network.SuperJailModVariables;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class PlayerFirstJoinLogicProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		if ((entity.getCapability(SuperJailModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new SuperJailModVariables.PlayerVariables())).player_first_join == false) {
			{
				double _setval = (double) (0);
				entity.getCapability(SuperJailModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.jail_total_time = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				boolean _setval = (boolean) (true);
				SuperJailModVariables.MapVariables.get(world).jail_first_set = _setval;
				SuperJailModVariables.MapVariables.get(world).syncData(world);
			}
		}
	}
}
