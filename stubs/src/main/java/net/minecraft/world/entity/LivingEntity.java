// Stand-in for Minecraft's LivingEntity: its effects run down by a tick each tick.
package net.minecraft.world.entity;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class LivingEntity extends Entity {
	public final Map<MobEffect, MobEffectInstance> effects = new LinkedHashMap<>();
	private final Map<Attribute, AttributeInstance> attributes = new LinkedHashMap<>();
	public float health = 20;

	protected LivingEntity(Level level) {
		super(level);
	}

	public boolean m_21023_(MobEffect effect) {
		return effects.containsKey(effect);
	}

	public MobEffectInstance m_21124_(MobEffect effect) {
		return effects.get(effect);
	}

	/**
	 * Always replaces any stored instance of the effect and returns true, while Minecraft's method
	 * first checks whether the effect can apply and merges it with an existing one.
	 */
	public boolean m_147207_(MobEffectInstance effect, Entity source) {
		effects.put(effect.m_19544_(), effect);
		return true;
	}

	public AttributeInstance m_21051_(Attribute attribute) {
		return attributes.computeIfAbsent(attribute, key -> new AttributeInstance());
	}

	public void load(LivingEntity saved) {
		saved.attributes.forEach((attribute, instance) -> instance.permanent.forEach(m_21051_(attribute)::m_22125_));
	}

	public boolean m_21224_() {
		return health <= 0;
	}

	public abstract ItemStack m_21205_();

	public abstract ItemStack m_21206_();

	public void tick() {
		f_19797_++;
		effects.values().removeIf(effect -> !effect.tick());
	}
}
