/*
 * Adds the mod's blocks and items to existing vanilla creative tabs.
 * BuildCreativeModeTabContentsEvent is posted on the mod bus for each tab being built. The handler
 * compares that tab's key with three vanilla tab keys and adds the entries for the branch that
 * matches.
 */
package eus.unaiortiz.super_jail.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.DeferredRegister;

/**
 * Uses the mod event bus, where BuildCreativeModeTabContentsEvent is posted.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class SuperJailModTabs {
	public static final DeferredRegister<CreativeModeTab> REGISTRY = DeferredRegister.create(Registries.f_279569_, "super_jail");

	@SubscribeEvent
	public static void buildTabContentsVanilla(BuildCreativeModeTabContentsEvent tabData) {
		// Each branch tests the key of the tab currently being built. An entry appears only in the
		// tab its branch names, and both blocks share a single tab.
		if (tabData.getTabKey() == CreativeModeTabs.f_257028_) {
			tabData.m_246326_(SuperJailModBlocks.JAIL_STONE_BLOCK.get().m_5456_());
			tabData.m_246326_(SuperJailModBlocks.JAIL_CRUSHER.get().m_5456_());
		}
		if (tabData.getTabKey() == CreativeModeTabs.f_256968_) {
			tabData.m_246326_(SuperJailModItems.JAIL_STONE.get());
		}
		if (tabData.getTabKey() == CreativeModeTabs.f_256869_) {
			tabData.m_246326_(SuperJailModItems.JAIL_CLUB.get());
		}
	}
}
