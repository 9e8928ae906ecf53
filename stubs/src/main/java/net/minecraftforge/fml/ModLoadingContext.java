// Stand-in for Forge's ModLoadingContext: the mod that the server is loading.
package net.minecraftforge.fml;

import net.minecraftforge.eventbus.api.IEventBus;

public class ModLoadingContext {
	public static ModLoadingContext current;
	public final String modId;
	public final IEventBus modEventBus;

	public ModLoadingContext(String modId, IEventBus modEventBus) {
		this.modId = modId;
		this.modEventBus = modEventBus;
	}

	public static ModLoadingContext get() {
		return current;
	}
}
