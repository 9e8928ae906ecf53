// Stand-in for Forge's ForgeRegistries, holding the vanilla entries that the mods name.
package net.minecraftforge.registries;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

public class ForgeRegistries {
	/**
	 * Each registry here holds only the vanilla entries added with with(); Minecraft's registries
	 * hold them all.
	 */
	public static final ForgeRegistry<Block> BLOCKS = new ForgeRegistry<>("block");
	public static final ForgeRegistry<Item> ITEMS = new ForgeRegistry<>("item");
	public static final ForgeRegistry<SoundEvent> SOUND_EVENTS = new ForgeRegistry<SoundEvent>("sound_event")
			.with("block.lodestone.break", SoundEvent.m_262824_(new ResourceLocation("block.lodestone.break")));
	public static final ForgeRegistry<MobEffect> MOB_EFFECTS = new ForgeRegistry<MobEffect>("mob_effect").with("mining_fatigue", new MobEffect());
	public static final ForgeRegistry<Attribute> ATTRIBUTES = new ForgeRegistry<Attribute>("attribute").with("generic.max_health", new Attribute());
}
