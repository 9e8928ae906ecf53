// Stand-in for Minecraft's AttributeInstance: an entity's modifiers of one attribute; the permanent ones are saved.
package net.minecraft.world.entity.ai.attributes;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.UUID;

public class AttributeInstance {
	private final Set<AttributeModifier> modifiers = new LinkedHashSet<>();
	public final Set<AttributeModifier> permanent = new LinkedHashSet<>();

	public Set<AttributeModifier> m_22122_() {
		return Set.copyOf(modifiers);
	}

	public void m_22118_(AttributeModifier modifier) {
		// Minecraft throws if a modifier with this id is already applied; this does not.
		modifiers.add(modifier);
	}

	public void m_22125_(AttributeModifier modifier) {
		modifiers.add(modifier);
		permanent.add(modifier);
	}

	public void m_22120_(UUID id) {
		modifiers.removeIf(modifier -> modifier.m_22209_().equals(id));
		permanent.retainAll(modifiers);
	}
}
