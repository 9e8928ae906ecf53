// Stand-in for Minecraft's server: loads every mod on the class path and holds the one world.
package net.minecraft.server;

import com.google.gson.Gson;
import com.mojang.authlib.GameProfile;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.net.URI;
import java.net.URL;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.resources.ResourceKey;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.RegisterEvent;

public class MinecraftServer {
	private final ServerLevel overworld = new ServerLevel();
	private final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();
	public final Map<ResourceKey<CreativeModeTab>, List<Item>> tabContents = new LinkedHashMap<>();
	private final Map<String, ServerPlayer> saved = new HashMap<>();

	public MinecraftServer() throws Exception {
		MinecraftForge.EVENT_BUS = new EventBus();
		List<IEventBus> modBuses = new ArrayList<>();
		for (URL modsToml : Collections.list(ClassLoader.getSystemResources("META-INF/mods.toml"))) {
			String url = modsToml.toString();
			modBuses.add(loadMod(url.startsWith("jar:") ? FileSystems.newFileSystem(Path.of(URI.create(url.substring(4, url.indexOf("!/"))))).getPath("/")
					: Path.of(URI.create(url)).getParent().getParent()));
		}
		// Posts RegisterEvent for only these four registries; Forge posts it for every registry.
		for (ForgeRegistry<?> registry : List.of(ForgeRegistries.BLOCKS, ForgeRegistries.ITEMS, ForgeRegistries.SOUND_EVENTS, new ForgeRegistry<CreativeModeTab>("creative_mode_tab")))
			modBuses.forEach(bus -> bus.post(new RegisterEvent(registry)));
		for (ResourceKey<CreativeModeTab> tab : CreativeModeTabs.TABS) {
			tabContents.put(tab, new ArrayList<>());
			modBuses.forEach(bus -> bus.post(new BuildCreativeModeTabContentsEvent(tab, tabContents.get(tab))));
		}
		MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(dispatcher));
	}

	public ServerLevel overworld() {
		return overworld;
	}

	public ServerPlayer join(String name, int permissionLevel) {
		ServerPlayer player = new ServerPlayer(overworld, new GameProfile(UUID.nameUUIDFromBytes(name.getBytes()), name), permissionLevel);
		if (saved.containsKey(name))
			player.load(saved.remove(name));
		overworld.players.add(player);
		MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
		return player;
	}

	public void leave(ServerPlayer player) {
		overworld.players.remove(player);
		saved.put(player.gameProfile.getName(), player);
	}

	public ServerPlayer respawn(ServerPlayer player) {
		ServerPlayer respawned = new ServerPlayer(overworld, player.gameProfile, player.permissionLevel);
		// Posts only Clone; Forge's respawn also posts PlayerRespawnEvent.
		MinecraftForge.EVENT_BUS.post(new PlayerEvent.Clone(respawned, player));
		overworld.players.set(overworld.players.indexOf(player), respawned);
		return respawned;
	}

	public int command(ServerPlayer player, String command) throws CommandSyntaxException {
		return dispatcher.execute(command.startsWith("/") ? command.substring(1) : command, new CommandSourceStack(player));
	}

	public void tick() {
		// Ticks only the players, over a copy of the list; Minecraft's server tick also runs
		// levels, entities and much more.
		List.copyOf(overworld.players).forEach(ServerPlayer::tick);
	}

	private IEventBus loadMod(Path root) throws Exception {
		List<Class<?>> classes = new ArrayList<>();
		for (Path file : Files.walk(root).filter(file -> file.toString().endsWith(".class")).sorted().toList())
			classes.add(Class.forName(root.relativize(file).toString().replace(".class", "").replace('/', '.'), false, ClassLoader.getSystemClassLoader()));
		IEventBus modBus = new EventBus();
		for (Class<?> type : classes)
			if (type.isAnnotationPresent(Mod.class)) {
				String modId = type.getAnnotation(Mod.class).value();
				ModLoadingContext.current = new ModLoadingContext(modId, modBus);
				Path lang = root.resolve("assets/" + modId + "/lang/en_us.json");
				if (Files.exists(lang))
					Component.LANG.putAll(new Gson().fromJson(Files.readString(lang), Map.class));
				type.getConstructor().newInstance();
			}
		// Registers every annotated class, ignoring the value and modid that Forge uses to filter
		// subscribers by side and mod.
		for (Class<?> type : classes)
			if (type.isAnnotationPresent(Mod.EventBusSubscriber.class))
				(type.getAnnotation(Mod.EventBusSubscriber.class).bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(type);
		return modBus;
	}
}
