/*
 * Holds the twelve key mappings, all in one category, that ClientSetup registers and the key
 * handler polls with isDown. Each number is the default key code, which players can rebind in the
 * controls screen.
 */
package com.galsato.birdsnests.setup;

import net.minecraft.client.KeyMapping;

public class KeyHandler {
    public static final String MOD_KEY = "key.customview.category";

    public static KeyMapping UP = new KeyMapping("key.customview.up", 265, MOD_KEY);
    public static KeyMapping DOWN = new KeyMapping("key.customview.down", 264, MOD_KEY);
    public static KeyMapping LEFT = new KeyMapping("key.customview.left", 263, MOD_KEY);
    public static KeyMapping RIGHT = new KeyMapping("key.customview.right", 262, MOD_KEY);
    public static KeyMapping FORWARD = new KeyMapping("key.customview.forward", 71, MOD_KEY);
    public static KeyMapping BACKWARD = new KeyMapping("key.customview.backward", 72, MOD_KEY);
    /**
     * Toggles freezing only on its own press action, not on repeats.
     */
    public static KeyMapping STOP_CAMERA = new KeyMapping("key.customview.stop", 66, MOD_KEY);
    public static KeyMapping RESET_CAMERA = new KeyMapping("key.customview.reset", 86, MOD_KEY);
    /**
     * ROTATE_JAW_PLUS and ROTATE_JAW_MINUS step SAVED_YAW by 5, and the PITCH pair steps
     * SAVED_PITCH by 5.
     */
    public static KeyMapping ROTATE_JAW_PLUS = new KeyMapping("key.customview.jaw_plus",73, MOD_KEY);
    public static KeyMapping ROTATE_JAW_MINUS = new KeyMapping("key.customview.jaw_minus", 85, MOD_KEY);
    public static KeyMapping ROTATE_PITCH_PLUS = new KeyMapping("key.customview.pitch_plus", 75, MOD_KEY);
    public static KeyMapping ROTATE_PITCH_MINUS = new KeyMapping("key.customview.pitch_minus", 74, MOD_KEY);
}
