/*
 * Drives a simulated server through three scenarios and prints the results. It first lists the
 * items in each creative tab. It then runs a jail scenario as chat commands over 60 ticks. Last,
 * it places a player inside an ancient city for 41 ticks and prints the effects and max-health
 * modifiers that result.
 */
package example;

import com.torrolin.minecraft.structure_effects.config.CommonConfig;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.registries.ForgeRegistries;

public class Main {
	public static void main(String[] args) throws Exception {
		MinecraftServer server = new MinecraftServer();
		System.out.println("Creative tabs:");
		server.tabContents.forEach((tab, items) -> items.forEach(item -> System.out.println("  " + tab.location() + ": " + ForgeRegistries.ITEMS.getKey(item))));

		System.out.println("Super Jail:");
		// Admin joins with 4 as the second argument and Steve with 0; the commands below are run
		// as Admin and target Steve.
		ServerPlayer admin = server.join("Admin", 4), steve = server.join("Steve", 0);
		admin.m_6021_(100.5, 70, 40.5);
		// The commands run in this order, with Admin standing at 100.5 70 40.5 when setjailspawn
		// runs.
		for (String command : new String[] {"/jail setjailspawn", "/jail showjailcoords", "/jail defaulttime 0 0 3", "/jail enterjail Steve"})
			run(server, admin, command);
		// Steve is moved to 120 70 40, 19.5 blocks along x from where Admin stood, before any tick
		// runs; the samples at ticks 1, 30 and 60 show where he is afterwards.
		steve.m_6021_(120, 70, 40);
		for (int tick = 1; tick <= 60; tick++) {
			server.tick();
			if (tick == 1 || tick == 30 || tick == 60)
				System.out.printf("  tick %d: Steve at %.1f %.1f %.1f, action bar \"%s\"%n", tick, steve.m_20185_(), steve.m_20186_(), steve.m_20189_(), steve.actionBar);
		}
		run(server, admin, "/jail showtotaltime Steve");
		System.out.println("  Admin was told: " + admin.messages);
		System.out.println("  Steve was told: " + steve.messages);

		// CommonConfig values can only be read once their spec has been loaded; before that, get()
		// throws IllegalStateException.
		System.out.println("Structure Effects (config/structure_effects-common.toml: effects " + CommonConfig.EFFECTS.get() + ", attributes " + CommonConfig.ATTRIBUTES.get() + "):");
		ServerPlayer alex = server.join("Alex", 0);
		// The box from -20 40 -20 to 20 80 20 contains Alex's position 0.5 64 0.5, so a structure
		// lookup at his position finds this city.
		server.overworld().m_215010_().place(new ResourceLocation("ancient_city"), new BlockPos(-20, 40, -20), new BlockPos(20, 80, 20));
		System.out.println("  an ancient city is placed from -20 40 -20 to 20 80 20 around Alex at 0.5 64 0.5");
		for (int tick = 1; tick <= 41; tick++) {
			server.tick();
			if (tick == 1 || tick == 41)
				show(alex, tick);
			// After tick 1 Alex leaves for 100 64 100, outside the box, so tick 41 shows what
			// remains after 40 ticks away from the city.
			if (tick == 1)
				alex.m_6021_(100, 64, 100);
		}
	}

	/**
	 * Prints the player's position, each active effect with its amplifier and remaining ticks, and
	 * the amounts of all max-health modifiers.
	 */
	static void show(ServerPlayer player, int tick) {
		System.out.printf("  tick %d, Alex at %.1f %.1f %.1f:%n", tick, player.m_20185_(), player.m_20186_(), player.m_20189_());
		player.effects.values().forEach(effect -> System.out.println("    effect " + ForgeRegistries.MOB_EFFECTS.getKey(effect.m_19544_()) + ", amplifier " + effect.m_19564_() + ", " + effect.m_19557_() + " ticks left"));
		System.out.println("    max health modifiers: " + player.m_21051_(ForgeRegistries.ATTRIBUTES.getValue(new ResourceLocation("generic.max_health"))).m_22122_().stream().map(modifier -> modifier.amount()).toList());
	}

	/**
	 * Echoes the command after the sender's display name, then hands it to the server.
	 */
	static void run(MinecraftServer server, ServerPlayer player, String command) throws Exception {
		System.out.println("  " + player.m_5446_().getString() + ": " + command);
		server.command(player, command);
	}
}
