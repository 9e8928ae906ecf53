/*
 * Lets a jailed entity trade one jail stone held in either hand for 50 units off its remaining
 * jail time. Acting needs both the per-player jail_player flag from the capability and the world's
 * jail_first_set flag; otherwise only an error message is sent. The main hand is checked first and
 * the off hand only when the main hand holds no jail stone, so one call takes at most one stone.
 * Each branch removes the item, plays a lodestone break sound, lowers jail_time_player and sends a
 * confirmation.
 */
package eus.unaiortiz.super_jail.procedures;

import eus.unaiortiz.super_jail.init.SuperJailModItems;
import eus.unaiortiz.super_jail.network.SuperJailModVariables;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.registries.ForgeRegistries;

public class JailCrusherBlockLogicProcedure {

  public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
    if (entity == null)
      return;
    // When the entity lacks the capability, orElse supplies a fresh PlayerVariables, so the flag
    // then comes from that object's default.
    if (((entity.getCapability(SuperJailModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new SuperJailModVariables.PlayerVariables())).jail_player)
        && SuperJailModVariables.MapVariables.get(world).jail_first_set) {
      // The match compares item kinds, not stacks, so a jail stone stack of any size counts.
      if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() == SuperJailModItems.JAIL_STONE.get()) {
        if (entity instanceof Player _player) {
          ItemStack _stktoremove = (entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_);
          // The removal is given a predicate on item kind and the count 1; an entity that is not a
          // Player skips this and still gets the time reduction.
          _player.m_150109_().m_36022_(p -> _stktoremove.m_41720_() == p.m_41720_(), 1, _player.f_36095_.m_39730_());
        }
        if (world instanceof Level _level) {
          // On one side the sound is played at the block position through m_5594_ with a null
          // player, on the other through m_7785_ at the raw coordinates, both with volume and
          // pitch 0.2.
          if (!_level.m_5776_()) {
            _level.m_5594_(null, BlockPos.m_274561_(x, y, z),
                ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.lodestone.break")), SoundSource.BLOCKS,
                (float) 0.2, (float) 0.2);
          } else {
            _level.m_7785_(x, y, z,
                ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.lodestone.break")), SoundSource.BLOCKS,
                (float) 0.2, (float) 0.2, false);
          }
        }
        {
          // The new value is computed from a read that falls back to a fresh PlayerVariables, but
          // it is written only through ifPresent, so an entity without the capability keeps
          // nothing. No lower bound is applied here: 30 becomes -20, which
          // JailTimeDecreaselogicProcedure resets to 0 on a later tick while the player stays
          // jailed.
          double _setval = (entity.getCapability(SuperJailModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new SuperJailModVariables.PlayerVariables())).jail_time_player
              - 50;
          entity.getCapability(SuperJailModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
            capability.jail_time_player = _setval;
            capability.syncPlayerVariables(entity);
          });
        }
        if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
          _player.m_5661_(Component.m_237113_((Component.m_237115_("jail.stone.crusher.time.reduction")).getString()), false);
      } else if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_).m_41720_() == SuperJailModItems.JAIL_STONE.get()) {
        if (entity instanceof Player _player) {
          ItemStack _stktoremove = (entity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_);
          _player.m_150109_().m_36022_(p -> _stktoremove.m_41720_() == p.m_41720_(), 1, _player.f_36095_.m_39730_());
        }
        if (world instanceof Level _level) {
          if (!_level.m_5776_()) {
            _level.m_5594_(null, BlockPos.m_274561_(x, y, z),
                ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.lodestone.break")), SoundSource.BLOCKS,
                (float) 0.2, (float) 0.2);
          } else {
            _level.m_7785_(x, y, z,
                ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.lodestone.break")), SoundSource.BLOCKS,
                (float) 0.2, (float) 0.2, false);
          }
        }
        {
          double _setval = (entity.getCapability(SuperJailModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new SuperJailModVariables.PlayerVariables())).jail_time_player
              - 50;
          entity.getCapability(SuperJailModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
            capability.jail_time_player = _setval;
            capability.syncPlayerVariables(entity);
          });
        }
        if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
          _player.m_5661_(Component.m_237113_((Component.m_237115_("jail.stone.crusher.time.reduction")).getString()), false);
      }
    } else {
      // Reached when the entity is not jailed or the jail location was never set; a jailed entity
      // holding no stone in either hand gets no message at all.
      if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
        _player.m_5661_(Component.m_237113_((Component.m_237115_("jail.stone.crusher.time.reduction.error")).getString()), false);
    }
  }
}
