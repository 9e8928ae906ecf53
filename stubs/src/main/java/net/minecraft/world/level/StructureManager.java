// Stand-in for Minecraft's StructureManager: the structures that world generation placed, and tag lookup.
package net.minecraft.world.level;

import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.StructureStart;

public class StructureManager {
	private final List<StructureStart> starts = new ArrayList<>();

	public void place(ResourceLocation structure, BlockPos from, BlockPos to) {
		starts.add(new StructureStart(structure, from, to));
	}

	public StructureStart m_220491_(BlockPos pos, TagKey<Structure> tag) {
		// Reads the tag file on each call and matches entries literally; Minecraft also expands
		// #tag entries listed inside.
		var structures = JsonParser.parseReader(new InputStreamReader(ClassLoader.getSystemResourceAsStream("data/" + tag.location().namespace() + "/tags/worldgen/structure/" + tag.location().m_135815_() + ".json")))
				.getAsJsonObject().getAsJsonArray("values");
		return starts.stream().filter(start -> structures.contains(new JsonPrimitive(start.structure().toString())) && start.contains(pos)).findFirst().orElse(StructureStart.INVALID_START);
	}
}
