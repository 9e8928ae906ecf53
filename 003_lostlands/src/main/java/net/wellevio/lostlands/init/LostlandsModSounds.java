/*
 * Declares the mod's one sound event, backstab_slash, in a deferred register under the lostlands
 * namespace, so the event is created during sound registration.
 */
package net.wellevio.lostlands.init;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class LostlandsModSounds {
	public static final DeferredRegister<SoundEvent> REGISTRY = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "lostlands");
	/**
	 * The registry name and the ResourceLocation given to the factory use the same namespace and
	 * path, so the event's id matches its registry entry.
	 */
	public static final RegistryObject<SoundEvent> BACKSTAB_SLASH = REGISTRY.register("backstab_slash",
			() -> SoundEvent.m_262824_(new ResourceLocation("lostlands", "backstab_slash")));
}
