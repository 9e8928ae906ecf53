/*
 * Grants configured mob effects and attribute bonuses to a server player while they stand inside a
 * structure carrying the structure_effects:applies_effects tag. Two handlers are injected at the
 * head of ServerPlayer's tick, and each runs only when its config switch is on and
 * f_8941_.m_9294_() is true. Each handler re-reads its config list, repeats the same structure
 * lookup on its own, and acts once every 20 ticks. The attribute handler shares a flag and a UUID
 * list across ticks, so modifiers are added once per stay and removed together later.
 */
package com.torrolin.minecraft.structure_effects.mixin;

import com.mojang.authlib.GameProfile;
import com.torrolin.minecraft.structure_effects.config.CommonConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.stream.Collectors;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.level.ServerPlayerGameMode;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.tags.TagKey;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.player.ProfilePublicKey;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.levelgen.structure.StructureStart;
import net.minecraftforge.registries.ForgeRegistries;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Extending Player gives the mixin body access to inherited members, and the code is merged into
 * ServerPlayer at load time.
 */
@Mixin(ServerPlayer.class)
public abstract class ServerPlayerTickMixin extends Player {
    /**
     * Exists only so the class compiles against Player's constructor; the key parameter is not
     * passed on.
     */
    public ServerPlayerTickMixin(Level pLevel, BlockPos pPos, float pYRot, GameProfile pGameProfile, @Nullable ProfilePublicKey pProfilePublicKey) {
        super(pLevel, pPos, pYRot, pGameProfile);
    }

    /**
     * Shadowed members refer to the same-named fields and methods of ServerPlayer, so the handlers
     * read live player state.
     */
    @Shadow @Final public ServerPlayerGameMode f_8941_;
    @Shadow public ServerGamePacketListenerImpl f_8906_;
    @Shadow private boolean f_8927_;
    @Shadow private boolean f_8932_;
    @Shadow public abstract ServerLevel m_284548_();
    @Shadow public abstract void m_5706_(Entity par1Entity);
    @Shadow public abstract boolean m_143403_(GameType gameType);
    @Shadow public abstract boolean m_7500_();
    @Shadow public abstract boolean m_5833_();

    /**
     * Each config entry is split on commas, for example "minecraft:speed,1" becomes
     * ["minecraft:speed", "1"]; the list is rebuilt on every call, so config edits are seen on the
     * next check.
     */
    @Unique
    public List<String[]> structureEffects$getEffects() {
        return CommonConfig.EFFECTS.get().stream()
                .map(effectInfo -> effectInfo.split(","))
                .collect(Collectors.toList());
    }

    @Inject(method = "tick", at = @At("HEAD"))
    private void structure_effects_applyEffects(CallbackInfo info) {
        boolean effects_mode = CommonConfig.EFFECTS_MODE.get();
        if (effects_mode) {
            if (this.f_8941_.m_9294_()) {
                // The check passes only when f_19797_ is a multiple of 20, such as 0, 20 or 40,
                // which limits the structure lookup cost.
                if (this.f_19797_ % 20 == 0) {
                    BlockPos playerPos = this.m_20183_();
                    // Asks for a structure start at the player's position among structures in the
                    // applies_effects tag; the result is valid only if m_73603_() reports true
                    // below.
                    StructureStart structureStart = this.m_284548_().m_215010_().m_220491_(
                            playerPos,
                            TagKey.m_203882_(
                                    Registries.f_256944_,
                                    new ResourceLocation("structure_effects", "applies_effects")));

                    boolean isInStructure = this.m_284548_().m_46749_(playerPos) && structureStart.m_73603_();

                    if (isInStructure) {
                        for (String[] effectInfo : structureEffects$getEffects()) {
                            MobEffect effect = ForgeRegistries.MOB_EFFECTS.getValue(new ResourceLocation(effectInfo[0]));
                            // An entry with fewer than two fields throws
                            // ArrayIndexOutOfBoundsException, and a non-integer amplifier throws
                            // NumberFormatException, aborting this tick's handler.
                            int amplifier_effects = Integer.parseInt(effectInfo[1]);
                            // Only reapply when the effect is missing, weaker, or close to running out
                            if (!this.m_21023_(effect) || this.m_21124_(effect).m_19564_() < amplifier_effects || this.m_21124_(effect).m_19557_() < 230) {
                                // With 600 given here and checks 20 ticks apart, a stay refreshes
                                // the effect once m_19557_() drops below 230, so it never lapses
                                // while the player remains; the last two arguments set the
                                // instance to ambient and not visible.
                                this.m_147207_(new MobEffectInstance(effect, 600, amplifier_effects, true, false), this);
                            }
                        }
                    }
                }
            }
        }
    }

    @Unique
    public List<String[]> structureEffects$getStructureAttributes() {
        return CommonConfig.ATTRIBUTES.get().stream()
                .map(attributeInfo -> attributeInfo.split(","))
                .collect(Collectors.toList());
    }

    /**
     * True means the next in-structure check may add modifiers; it is cleared after one pass so
     * repeated checks during a stay do not stack bonuses.
     */
    @Unique boolean structureEffects$canApplyAttributes = true;
    /**
     * Holds the identifiers of every modifier added during the current stay, which the removal
     * pass needs because fresh modifiers are built with random names.
     */
    @Unique List<UUID> structureEffects$modifierUUIDs = new ArrayList<>();

    @Inject(method = "tick", at = @At("HEAD"))
    private void structure_effects_applyAttributes(CallbackInfo info) {
        boolean attributes_mode = CommonConfig.ATTRIBUTES_MODE.get();
        if (attributes_mode) {
            if (this.f_8941_.m_9294_()) {
                if (this.f_19797_ % 20 == 0) {
                    BlockPos playerPos = this.m_20183_();
                    StructureStart structureStart = this.m_284548_().m_215010_().m_220491_(
                            playerPos,
                            TagKey.m_203882_(
                                    Registries.f_256944_,
                                    new ResourceLocation("structure_effects", "applies_effects")));

                    boolean isInStructure = this.m_284548_().m_46749_(playerPos) && structureStart.m_73603_();

                    if (isInStructure && this.structureEffects$canApplyAttributes) {
                        for (String[] attributeInfo : structureEffects$getStructureAttributes()) {
                            Attribute attribute = ForgeRegistries.ATTRIBUTES.getValue(new ResourceLocation(attributeInfo[0]));
                            // Each amount is added with ADDITION, so a config value of 2.0 raises
                            // the attribute by exactly 2.0 on top of other modifiers.
                            AttributeModifier modifier = new AttributeModifier(String.valueOf(UUID.randomUUID()), Double.parseDouble(attributeInfo[1]), AttributeModifier.Operation.ADDITION);

                            if (!this.m_21051_(attribute).m_22122_().contains(modifier)) {
                                this.m_21051_(attribute).m_22118_(modifier);
                                // Recording the value from m_22209_() is the only link from this
                                // modifier to its later removal.
                                this.structureEffects$modifierUUIDs.add(modifier.m_22209_());
                            }
                        }
                        this.structureEffects$canApplyAttributes = false;
                    }

                    // Removal also runs inside the structure when any of the listed player states
                    // holds, so those states drop the bonus.
                    if (!isInStructure || this.m_21224_() || this.f_8932_ || this.f_8927_ || this.m_7500_() || this.m_5833_()) {
                        for (String[] attributeInfo : structureEffects$getStructureAttributes()) {
                            Attribute attribute = ForgeRegistries.ATTRIBUTES.getValue(new ResourceLocation(attributeInfo[0]));
                            // Every stored identifier is tried against every configured attribute,
                            // since the list does not record which attribute each came from.
                            for (UUID uuid : this.structureEffects$modifierUUIDs) {
                                this.m_21051_(attribute).m_22120_(uuid);
                            }
                        }
                        // Resetting the flag and clearing the list lets the next qualifying check
                        // add a fresh set of modifiers.
                        this.structureEffects$canApplyAttributes = true;
                        this.structureEffects$modifierUUIDs.clear();
                    }
                }
            }
        }
    }
}
