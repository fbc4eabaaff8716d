/*
 * Defines nine client config entries, each a TOML key with a default, on the caller's builder.
 * ConfigHolder builds the spec from that same builder afterwards, and ConfigHelper reads the
 * entries into the live values.
 */
package com.galsato.birdsnests.setup.configs;

import net.minecraftforge.common.ForgeConfigSpec;

/**
 * One config entry per live value. The defaults are the reset values of the key handler.
 */
public class CommonConfig {
    /**
     * Offsets count twentieths of a block, so posZ's 83 gives the 4.15 blocks behind the player
     * that the tests see.
     */
    public final ForgeConfigSpec.ConfigValue<Integer> POS_X;
    public final ForgeConfigSpec.ConfigValue<Integer> POS_Y;
    public final ForgeConfigSpec.ConfigValue<Integer> POS_Z;
    public final ForgeConfigSpec.ConfigValue<Double> SAVED_POS_X;
    public final ForgeConfigSpec.ConfigValue<Double> SAVED_POS_Y;
    public final ForgeConfigSpec.ConfigValue<Double> SAVED_POS_Z;
    public final ForgeConfigSpec.ConfigValue<Integer> SAVED_PITCH;
    public final ForgeConfigSpec.ConfigValue<Integer> SAVED_YAW;
    public final ForgeConfigSpec.ConfigValue<Boolean> STOP_CAMERA;

    public CommonConfig(ForgeConfigSpec.Builder builder) {
        POS_X = builder.define("posX", 0);
        POS_Y = builder.define("posY", 0);
        POS_Z = builder.define("posZ", 83);
        SAVED_POS_X = builder.define("savedPosX", 0.);
        SAVED_POS_Y = builder.define("savedPosY", 0.);
        SAVED_POS_Z = builder.define("savedPosZ", 83.);
        SAVED_PITCH = builder.define("savedPitch", 0);
        SAVED_YAW = builder.define("savedYaw", 0);
        STOP_CAMERA = builder.define("stopCamera", false);
    }
}
