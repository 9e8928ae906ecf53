/*
 * Entry class of the super_jail mod: its constructor takes the mod event bus and hands it to the
 * block, item and creative tab deferred registers, which add their entries when the bus fires
 * registration.
 */
package eus.unaiortiz.super_jail;

import eus.unaiortiz.super_jail.init.SuperJailModBlocks;
import eus.unaiortiz.super_jail.init.SuperJailModItems;
import eus.unaiortiz.super_jail.init.SuperJailModTabs;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod("super_jail")
public class SuperJailMod {
	public static final String MODID = "super_jail";

	public SuperJailMod() {
		IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
		SuperJailModBlocks.REGISTRY.register(bus);
		SuperJailModItems.REGISTRY.register(bus);
		SuperJailModTabs.REGISTRY.register(bus);
	}
}
