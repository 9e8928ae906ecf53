/*
 * Counts down a jailed player's remaining time once per player tick. onPlayerTick receives each
 * player tick event from the Forge bus and forwards only the END phase to the private execute.
 * That method subtracts the world's jail_time_decrease from jail_time_player and raises a negative
 * result back to 0, which also covers values pushed below 0 elsewhere, such as by the crusher.
 */
package eus.unaiortiz.super_jail.procedures;

import eus.unaiortiz.super_jail.network.SuperJailModVariables;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class JailTimeDecreaselogicProcedure {
  @SubscribeEvent
  public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
    // PlayerTickEvent fires in both the START and END phases, and filtering to END keeps it to one
    // decrement per tick.
    if (event.phase == TickEvent.Phase.END) {
      execute(event, event.player.m_9236_(), event.player);
    }
  }

  /**
   * Entry point for callers that have no event; it passes null for the event, which the private
   * method does not use.
   */
  public static void execute(LevelAccessor world, Entity entity) {
    execute(null, world, entity);
  }

  private static void execute(@Nullable Event event, LevelAccessor world, Entity entity) {
    if (entity == null)
      return;
    // JailTotalTimeSaveLogicProcedure runs on every call, whether the entity is jailed or not,
    // before the jail checks.
    JailTotalTimeSaveLogicProcedure.execute(entity);
    if ((entity.getCapability(SuperJailModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new SuperJailModVariables.PlayerVariables())).jail_player) {
      // The != 0 test lets a negative value also be decremented once before the clamp below resets
      // it.
      if ((entity.getCapability(SuperJailModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new SuperJailModVariables.PlayerVariables())).jail_time_player != 0) {
        {
          double _setval = (entity.getCapability(SuperJailModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new SuperJailModVariables.PlayerVariables())).jail_time_player
              - SuperJailModVariables.MapVariables.get(world).jail_time_decrease;
          entity.getCapability(SuperJailModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
            capability.jail_time_player = _setval;
            capability.syncPlayerVariables(entity);
          });
        }
      }
      // Example: 30 left with jail_time_decrease 50 gives -20, which is set to 0 here; each write
      // is synced through syncPlayerVariables.
      if ((entity.getCapability(SuperJailModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new SuperJailModVariables.PlayerVariables())).jail_time_player < 0) {
        {
          double _setval = 0;
          entity.getCapability(SuperJailModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
            capability.jail_time_player = _setval;
            capability.syncPlayerVariables(entity);
          });
        }
      }
    }
  }
}
