// Stand-in for Forge's MinecraftForge; each new server starts it afresh.
package net.minecraftforge.common;

import net.minecraftforge.eventbus.api.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;

public class MinecraftForge {
	public static IEventBus EVENT_BUS = new EventBus();
}
