/*
 * Declares the mod's common config as one spec of four values: two booleans, and two string lists
 * whose default entries are an id and a number joined by a comma. StructureEffects registers the
 * spec when the mod loads.
 */
package com.torrolin.minecraft.structure_effects.config;

import java.util.List;

import net.minecraftforge.common.ForgeConfigSpec;

public class CommonConfig {
    private static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();

    public static final ForgeConfigSpec.ConfigValue<Boolean> EFFECTS_MODE = BUILDER.define("effects_mode", true);
    public static final ForgeConfigSpec.ConfigValue<List<? extends String>> EFFECTS = BUILDER.defineList("effects",
            List.of("minecraft:mining_fatigue,2"), entry -> entry instanceof String);
    public static final ForgeConfigSpec.ConfigValue<Boolean> ATTRIBUTES_MODE = BUILDER.define("attributes_mode", true);
    public static final ForgeConfigSpec.ConfigValue<List<? extends String>> ATTRIBUTES = BUILDER.defineList("attributes",
            List.of("minecraft:generic.max_health,-4"), entry -> entry instanceof String);

    /**
     * Built last so that it covers all four values defined above, because static fields are
     * initialised in textual order.
     */
    public static final ForgeConfigSpec SPEC = BUILDER.build();
}
