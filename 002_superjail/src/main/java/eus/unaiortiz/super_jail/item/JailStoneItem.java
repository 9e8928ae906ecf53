/*
 * An item type with no added behaviour, configured by two Item.Properties calls taking 64 and
 * Rarity.COMMON.
 */
package eus.unaiortiz.super_jail.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class JailStoneItem extends Item {
  public JailStoneItem() {
    super(new Item.Properties().m_41487_(64).m_41497_(Rarity.COMMON));
  }
}
