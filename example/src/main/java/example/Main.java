package example;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.registries.ForgeRegistries;

public class Main {
	public static void main(String[] args) throws Exception {
		MinecraftServer server = new MinecraftServer();
		System.out.println("Creative tabs:");
		server.tabContents.forEach((tab, items) -> items.forEach(item -> System.out.println("  " + tab.location() + ": " + ForgeRegistries.ITEMS.getKey(item))));

		System.out.println("Super Jail:");
		ServerPlayer admin = server.join("Admin", 4), steve = server.join("Steve", 0);
		admin.m_6021_(100.5, 70, 40.5);
		for (String command : new String[] {"/jail setjailspawn", "/jail showjailcoords", "/jail defaulttime 0 0 3", "/jail enterjail Steve"})
			run(server, admin, command);
		steve.m_6021_(120, 70, 40);
		for (int tick = 1; tick <= 60; tick++) {
			server.tick();
			if (tick == 1 || tick == 30 || tick == 60)
				System.out.printf("  tick %d: Steve at %.1f %.1f %.1f, action bar \"%s\"%n", tick, steve.m_20185_(), steve.m_20186_(), steve.m_20189_(), steve.actionBar);
		}
		run(server, admin, "/jail showtotaltime Steve");
		System.out.println("  Admin was told: " + admin.messages);
		System.out.println("  Steve was told: " + steve.messages);
	}

	static void run(MinecraftServer server, ServerPlayer player, String command) throws Exception {
		System.out.println("  " + player.m_5446_().getString() + ": " + command);
		server.command(player, command);
	}
}
