package com.galsato.birdsnests.setup.configs;

import net.minecraftforge.common.ForgeConfigSpec;

/**
 * The client config spec and its entries, built from one builder.
 */
public class ConfigHolder {
    public static final CommonConfig COMMON;
    public static final ForgeConfigSpec COMMON_SPEC;

    static {
        ForgeConfigSpec.Builder builder = new ForgeConfigSpec.Builder();
        COMMON = new CommonConfig(builder);
        COMMON_SPEC = builder.build();
    }
}
