/*
 * Builds a stub server only for its side effect of loading every mod. It then checks that the
 * blackmarkettoken item is registered as RARE with a stack size of 64 and is listed in tab
 * f_256968_, and that the lostlands backstab_slash sound is registered.
 */
package net.wellevio.lostlands;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;

class LostlandsModTest {
	@Test
	void tokenAndSoundAreRegisteredAndTheTokenIsInIngredients() throws Exception {
		// Registration happens in the constructor, so the lookups must come after it.
		MinecraftServer server = new MinecraftServer();
		Item token = ForgeRegistries.ITEMS.getValue(new ResourceLocation("lostlands:blackmarkettoken"));
		assertNotNull(token);
		assertEquals(Rarity.RARE, token.properties.rarity);
		assertEquals(64, token.properties.maxStackSize);
		assertTrue(server.tabContents.get(CreativeModeTabs.f_256968_).contains(token));
		assertNotNull(ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("lostlands", "backstab_slash")));
	}
}
