// Stand-in for Minecraft's StructureStart: a placed structure and its box.
package net.minecraft.world.level.levelgen.structure;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;

public record StructureStart(ResourceLocation structure, BlockPos from, BlockPos to) {
	public static final StructureStart INVALID_START = new StructureStart(null, null, null);

	public boolean m_73603_() {
		return structure != null;
	}

	public boolean contains(BlockPos pos) {
		return pos.m_123341_() >= from.m_123341_() && pos.m_123341_() <= to.m_123341_() && pos.m_123342_() >= from.m_123342_() && pos.m_123342_() <= to.m_123342_()
				&& pos.m_123343_() >= from.m_123343_() && pos.m_123343_() <= to.m_123343_();
	}
}
