// Stand-in for Minecraft's CreativeModeTabs: the vanilla tabs that the mods fill.
package net.minecraft.world.item;

import java.util.List;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class CreativeModeTabs {
	/**
	 * Only three of Minecraft's vanilla tab keys are defined here.
	 */
	public static final ResourceKey<CreativeModeTab> f_257028_ = new ResourceKey<>(new ResourceLocation("building_blocks"));
	public static final ResourceKey<CreativeModeTab> f_256968_ = new ResourceKey<>(new ResourceLocation("ingredients"));
	public static final ResourceKey<CreativeModeTab> f_256869_ = new ResourceKey<>(new ResourceLocation("combat"));
	public static final List<ResourceKey<CreativeModeTab>> TABS = List.of(f_257028_, f_256968_, f_256869_);
}
