/*
 * Entry class of the lostlands mod: its constructor takes the mod event bus and hands it to the
 * sound, item and creative tab deferred registers, which add their entries when the bus fires
 * registration.
 */
package net.wellevio.lostlands;

import net.wellevio.lostlands.init.LostlandsModItems;
import net.wellevio.lostlands.init.LostlandsModSounds;
import net.wellevio.lostlands.init.LostlandsModTabs;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod("lostlands")
public class LostlandsMod {
	public static final String MODID = "lostlands";

	public LostlandsMod() {
		IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
		LostlandsModSounds.REGISTRY.register(bus);
		LostlandsModItems.REGISTRY.register(bus);
		LostlandsModTabs.REGISTRY.register(bus);
	}
}
