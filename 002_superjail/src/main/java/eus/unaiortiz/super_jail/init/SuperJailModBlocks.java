/*
 * Declares the mod's two blocks in a deferred block register under the super_jail namespace. Their
 * constructors run only when Forge fills the block registry.
 */
package eus.unaiortiz.super_jail.init;

import eus.unaiortiz.super_jail.block.JailCrusherBlock;
import eus.unaiortiz.super_jail.block.JailStoneBlockBlock;

import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class SuperJailModBlocks {
	public static final DeferredRegister<Block> REGISTRY = DeferredRegister.create(ForgeRegistries.BLOCKS, "super_jail");
	/**
	 * The item register builds a block item for each of these objects by reusing its id.
	 */
	public static final RegistryObject<Block> JAIL_STONE_BLOCK = REGISTRY.register("jail_stone_block", () -> new JailStoneBlockBlock());
	public static final RegistryObject<Block> JAIL_CRUSHER = REGISTRY.register("jail_crusher", () -> new JailCrusherBlock());
}
