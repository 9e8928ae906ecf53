/*
 * Runs the stub server tick by tick with an ancient_city structure placed around the join
 * position. It checks that a player inside gets mining fatigue at amplifier 2 and a -4 max health
 * modifier, while a player outside gets neither. The assertions place the checks on ticks 1, 21,
 * 41 and so on, counting from the first tick after start() builds a fresh server.
 */
package com.torrolin.minecraft.structure_effects;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.torrolin.minecraft.structure_effects.config.CommonConfig;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class StructureEffectsTest {
    final MobEffect miningFatigue = ForgeRegistries.MOB_EFFECTS.getValue(new ResourceLocation("mining_fatigue"));
    MinecraftServer server;
    ServerPlayer steve;

    @BeforeEach
    void start() throws Exception {
        server = new MinecraftServer();
        steve = server.join("Steve", 0);
        // The box from (-10, 50, -10) to (10, 70, 10) contains where players join; (100, 64, 100)
        // lies outside it.
        server.overworld().m_215010_().place(new ResourceLocation("ancient_city"), new BlockPos(-10, 50, -10), new BlockPos(10, 70, 10));
    }

    void tick(int ticks) {
        for (int tick = 0; tick < ticks; tick++)
            server.tick();
    }

    MobEffectInstance fatigue() {
        return steve.m_21124_(miningFatigue);
    }

    @Test
    void effectsAreAppliedInsideEveryTwentyTicksWhenMissingWeakerOrRunningOut() {
        ServerPlayer outside = server.join("Alex", 0);
        outside.m_6021_(100, 64, 100);
        tick(1);
        assertEquals(2, fatigue().m_19564_());
        assertEquals(599, fatigue().m_19557_());
        assertFalse(outside.m_21023_(miningFatigue));
        // The next 379 ticks lower the duration from 599 to 220 with no refresh; the 381st tick (1
        // + 19 × 20) is a check and restores 599.
        tick(379);
        assertEquals(220, fatigue().m_19557_());
        tick(1);
        assertEquals(599, fatigue().m_19557_());
        // An amplifier 0 instance lasting 1000 ticks stays until the check on tick 401, which
        // brings amplifier 2 back.
        steve.m_147207_(new MobEffectInstance(miningFatigue, 1000, 0, true, false), steve);
        tick(19);
        assertEquals(0, fatigue().m_19564_());
        tick(1);
        assertEquals(2, fatigue().m_19564_());
        CommonConfig.EFFECTS_MODE.set(false);
        steve.effects.clear();
        tick(20);
        assertFalse(steve.m_21023_(miningFatigue));
    }

    @Test
    void maxHealthModifierIsAddedOnceInsideEvenAfterARelogAndRemovedAfterLeaving() {
        Attribute maxHealth = ForgeRegistries.ATTRIBUTES.getValue(new ResourceLocation("generic.max_health"));
        // 21 ticks span two checks, yet exactly one -4 modifier must exist.
        tick(21);
        List<AttributeModifier> modifiers = List.copyOf(steve.m_21051_(maxHealth).m_22122_());
        assertEquals(1, modifiers.size());
        assertEquals(-4, modifiers.get(0).amount());
        server.leave(steve);
        steve = server.join("Steve", 0);
        tick(1);
        assertEquals(1, steve.m_21051_(maxHealth).m_22122_().size());
        steve.m_6021_(100, 64, 100);
        tick(20);
        assertTrue(steve.m_21051_(maxHealth).m_22122_().isEmpty());
    }
}
