// Stand-in for Forge's AttachCapabilitiesEvent.
package net.minecraftforge.event;

import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.eventbus.api.Event;

public record AttachCapabilitiesEvent<T>(T getObject, Map<ResourceLocation, ICapabilityProvider> capabilities) implements Event {
	public void addCapability(ResourceLocation key, ICapabilityProvider provider) {
		// A duplicate key overwrites here; Forge throws.
		capabilities.put(key, provider);
	}
}
