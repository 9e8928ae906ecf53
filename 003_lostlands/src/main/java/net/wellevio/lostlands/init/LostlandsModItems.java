/*
 * Registers the mod's single item, the token built by BlackmarkettokenItem, in a deferred item
 * register under the lostlands namespace.
 */
package net.wellevio.lostlands.init;

import net.wellevio.lostlands.item.BlackmarkettokenItem;
import net.minecraft.world.item.Item;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class LostlandsModItems {
	public static final DeferredRegister<Item> REGISTRY = DeferredRegister.create(ForgeRegistries.ITEMS, "lostlands");
	/**
	 * The supplier builds a new item only when registration runs, so BLACKMARKETTOKEN can be read
	 * only after that.
	 */
	public static final RegistryObject<Item> BLACKMARKETTOKEN = REGISTRY.register("blackmarkettoken", () -> new BlackmarkettokenItem());
}
