// Stand-in for Minecraft's Inventory: the two hands.
package net.minecraft.world.entity.player;

import java.util.List;
import java.util.function.Predicate;

import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public class Inventory implements Container {
	public ItemStack mainHand = ItemStack.f_41583_, offhand = ItemStack.f_41583_;

	/**
	 * Searches only both hands and ignores craftSlots, unlike Minecraft.
	 */
	public int m_36022_(Predicate<ItemStack> matching, int max, Container craftSlots) {
		int removed = 0;
		for (ItemStack stack : List.of(mainHand, offhand))
			while (removed < max && stack.count > 0 && matching.test(stack)) {
				stack.count--;
				removed++;
			}
		return removed;
	}
}
