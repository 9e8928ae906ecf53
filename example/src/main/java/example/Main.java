package example;

import net.minecraft.server.MinecraftServer;
import net.minecraftforge.registries.ForgeRegistries;

public class Main {
	public static void main(String[] args) throws Exception {
		MinecraftServer server = new MinecraftServer();
		System.out.println("Creative tabs:");
		server.tabContents.forEach((tab, items) -> items.forEach(item -> System.out.println("  " + tab.location() + ": " + ForgeRegistries.ITEMS.getKey(item))));
	}
}
