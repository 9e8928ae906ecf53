/*
 * Defines an item that stacks only to one and has epic rarity; each time it hits a living entity,
 * it passes the target, the attacker and the target's level to the jail club procedure, while
 * keeping the normal hit result.
 */
package eus.unaiortiz.super_jail.item;

import eus.unaiortiz.super_jail.procedures.JailClubLogicProcedure;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public class JailClubItem extends Item {
  public JailClubItem() {
    super(new Item.Properties().m_41487_(1).m_41497_(Rarity.EPIC));
  }

  @Override
  public void m_7373_(ItemStack itemstack, Level world, List<Component> list, TooltipFlag flag) {
    super.m_7373_(itemstack, world, list, flag);
  }

  @Override
  public boolean m_7579_(ItemStack itemstack, LivingEntity entity, LivingEntity sourceentity) {
    // The base behaviour runs first and its result is returned unchanged, so the jailing step
    // never alters it.
    boolean retval = super.m_7579_(itemstack, entity, sourceentity);
    JailClubLogicProcedure.execute(entity.m_9236_(), entity, sourceentity);
    return retval;
  }
}
