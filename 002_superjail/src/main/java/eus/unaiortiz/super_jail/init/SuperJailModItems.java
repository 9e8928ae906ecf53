/*
 * Registers the mod's items in a deferred item register under the super_jail namespace. There are
 * two standalone items and one plain block item per block from the block register. Each block item
 * takes its name from the block's id, so the two stay paired.
 */
package eus.unaiortiz.super_jail.init;

import eus.unaiortiz.super_jail.item.JailClubItem;
import eus.unaiortiz.super_jail.item.JailStoneItem;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class SuperJailModItems {
	public static final DeferredRegister<Item> REGISTRY = DeferredRegister.create(ForgeRegistries.ITEMS, "super_jail");
	public static final RegistryObject<Item> JAIL_CLUB = REGISTRY.register("jail_club", () -> new JailClubItem());
	public static final RegistryObject<Item> JAIL_STONE_BLOCK = block(SuperJailModBlocks.JAIL_STONE_BLOCK);
	public static final RegistryObject<Item> JAIL_CRUSHER = block(SuperJailModBlocks.JAIL_CRUSHER);
	public static final RegistryObject<Item> JAIL_STONE = REGISTRY.register("jail_stone", () -> new JailStoneItem());

	/**
	 * block.get() is called inside the supplier rather than here, because a RegistryObject has no
	 * value until its registry has been filled. Calling it while these fields initialise would
	 * fail.
	 */
	private static RegistryObject<Item> block(RegistryObject<Block> block) {
		return REGISTRY.register(block.getId().m_135815_(), () -> new BlockItem(block.get(), new Item.Properties()));
	}
}
