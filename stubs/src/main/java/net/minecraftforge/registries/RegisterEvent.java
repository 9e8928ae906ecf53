// Stand-in for Forge's RegisterEvent: one is posted on each mod bus for each registry.
package net.minecraftforge.registries;

import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.Event;

public record RegisterEvent(ForgeRegistry<?> registry) implements Event {
	@SuppressWarnings("unchecked")
	public <T> void register(ResourceKey<? extends Registry<T>> key, ResourceLocation name, Supplier<T> value) {
		if (key.equals(registry.key))
			((ForgeRegistry<T>) registry).entries.put(name, value.get());
	}
}
