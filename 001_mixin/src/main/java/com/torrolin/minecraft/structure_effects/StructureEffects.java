/*
 * Entry class of the structure_effects mod: its constructor registers the common config spec with
 * the current mod loading context, so the values in CommonConfig can be read once the mod has
 * loaded.
 */
package com.torrolin.minecraft.structure_effects;

import com.torrolin.minecraft.structure_effects.config.CommonConfig;

import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;

@Mod(StructureEffects.MODID)
public class StructureEffects {
    public static final String MODID = "structure_effects";

    public StructureEffects() {
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, CommonConfig.SPEC);
    }
}
