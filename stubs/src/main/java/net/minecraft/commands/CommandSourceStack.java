// Stand-in for Minecraft's CommandSourceStack: a command run by an entity.
package net.minecraft.commands;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public record CommandSourceStack(Entity m_81373_) {
	public boolean m_6761_(int level) {
		return m_81373_.m_20310_(level);
	}

	public Vec3 m_81371_() {
		return new Vec3(m_81373_.m_20185_(), m_81373_.m_20186_(), m_81373_.m_20189_());
	}

	public Level getUnsidedLevel() {
		return m_81373_.m_9236_();
	}
}
