/*
 * Copies each of the nine entries of ConfigHolder.COMMON into the same-named atomic of
 * CustomViewModConfig, with one get and one set per entry.
 */
package com.galsato.birdsnests.setup.configs;

import net.minecraftforge.fml.config.ModConfig;

/**
 * Copies the loaded config entries into the live values.
 */
public class ConfigHelper {
    /**
     * Run this after the file loads, since each get reads it. For example, posX = 20 and savedYaw
     * = 40 in the file show in the tests' first frame as x 1.00 and yaw 2.00.
     */
    public static void bakeCommon(ModConfig config) {
        CustomViewModConfig.POS_X.set(ConfigHolder.COMMON.POS_X.get());
        CustomViewModConfig.POS_Y.set(ConfigHolder.COMMON.POS_Y.get());
        CustomViewModConfig.POS_Z.set(ConfigHolder.COMMON.POS_Z.get());
        CustomViewModConfig.SAVED_POS_X.set(ConfigHolder.COMMON.SAVED_POS_X.get());
        CustomViewModConfig.SAVED_POS_Y.set(ConfigHolder.COMMON.SAVED_POS_Y.get());
        CustomViewModConfig.SAVED_POS_Z.set(ConfigHolder.COMMON.SAVED_POS_Z.get());
        CustomViewModConfig.SAVED_PITCH.set(ConfigHolder.COMMON.SAVED_PITCH.get());
        CustomViewModConfig.SAVED_YAW.set(ConfigHolder.COMMON.SAVED_YAW.get());
        CustomViewModConfig.STOP_CAMERA.set(ConfigHolder.COMMON.STOP_CAMERA.get());
    }
}
