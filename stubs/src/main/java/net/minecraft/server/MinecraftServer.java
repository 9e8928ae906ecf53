// Stand-in for Minecraft's server: loads every mod on the class path and holds the one world.
package net.minecraft.server;

import java.net.URI;
import java.net.URL;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.resources.ResourceKey;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.api.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.RegisterEvent;

public class MinecraftServer {
	public final Map<ResourceKey<CreativeModeTab>, List<Item>> tabContents = new LinkedHashMap<>();

	public MinecraftServer() throws Exception {
		MinecraftForge.EVENT_BUS = new EventBus();
		List<IEventBus> modBuses = new ArrayList<>();
		for (URL modsToml : Collections.list(ClassLoader.getSystemResources("META-INF/mods.toml"))) {
			String url = modsToml.toString();
			modBuses.add(loadMod(url.startsWith("jar:") ? FileSystems.newFileSystem(Path.of(URI.create(url.substring(4, url.indexOf("!/"))))).getPath("/")
					: Path.of(URI.create(url)).getParent().getParent()));
		}
		for (ForgeRegistry<?> registry : List.of(ForgeRegistries.BLOCKS, ForgeRegistries.ITEMS, ForgeRegistries.SOUND_EVENTS, new ForgeRegistry<CreativeModeTab>("creative_mode_tab")))
			modBuses.forEach(bus -> bus.post(new RegisterEvent(registry)));
		for (ResourceKey<CreativeModeTab> tab : CreativeModeTabs.TABS) {
			tabContents.put(tab, new ArrayList<>());
			modBuses.forEach(bus -> bus.post(new BuildCreativeModeTabContentsEvent(tab, tabContents.get(tab))));
		}
	}

	private IEventBus loadMod(Path root) throws Exception {
		List<Class<?>> classes = new ArrayList<>();
		for (Path file : Files.walk(root).filter(file -> file.toString().endsWith(".class")).sorted().toList())
			classes.add(Class.forName(root.relativize(file).toString().replace(".class", "").replace('/', '.'), false, ClassLoader.getSystemClassLoader()));
		IEventBus modBus = new EventBus();
		for (Class<?> type : classes)
			if (type.isAnnotationPresent(Mod.class)) {
				ModLoadingContext.current = new ModLoadingContext(type.getAnnotation(Mod.class).value(), modBus);
				type.getConstructor().newInstance();
			}
		for (Class<?> type : classes)
			if (type.isAnnotationPresent(Mod.EventBusSubscriber.class))
				(type.getAnnotation(Mod.EventBusSubscriber.class).bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(type);
		return modBus;
	}
}
