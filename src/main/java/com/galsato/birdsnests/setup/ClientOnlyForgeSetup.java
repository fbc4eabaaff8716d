package com.galsato.birdsnests.setup;

import com.google.common.collect.Maps;
import com.galsato.birdsnests.CustomCameraViewMod;
import com.galsato.birdsnests.setup.configs.CustomViewModConfig;

import java.util.Map;
import java.util.Random;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.joml.Vector3f;

/**
 * Moves and turns the custom camera from key presses. Every key event checks all held keys, so a
 * held key steps once per press or repeat event. The stop key toggles once per press.
 */
@Mod.EventBusSubscriber(modid = CustomCameraViewMod.MODID, value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.FORGE)
public class ClientOnlyForgeSetup {


    public static Random rand = new Random();
    public static Map<String, Vector3f> modelRotationValues = Maps.newHashMap();

    @SubscribeEvent
    public static void keyPressed(InputEvent.Key event) {
        if (KeyHandler.UP.isDown()) {
            // One step is one twentieth of a block.
            CustomViewModConfig.POS_Y.set(CustomViewModConfig.POS_Y.get() + 1);
        }
        if (KeyHandler.DOWN.isDown()) {
            CustomViewModConfig.POS_Y.set(CustomViewModConfig.POS_Y.get() - 1);
        }
        if (KeyHandler.LEFT.isDown()) {
            CustomViewModConfig.POS_X.set(CustomViewModConfig.POS_X.get() + 1);

        }
        if (KeyHandler.RIGHT.isDown()) {
            CustomViewModConfig.POS_X.set(CustomViewModConfig.POS_X.get() - 1);

        }
        if (KeyHandler.FORWARD.isDown()) {
            CustomViewModConfig.POS_Z.set(CustomViewModConfig.POS_Z.get() - 1);
        }
        if (KeyHandler.BACKWARD.isDown()) {
            CustomViewModConfig.POS_Z.set(CustomViewModConfig.POS_Z.get() + 1);
        }
        // Restores the default offset (83, 4.15 blocks back) and unfreezes. It zeroes the captured
        // pose so the next freeze captures again. This runs before the stop check, so pressing the
        // stop key while this one is held ends frozen with a fresh capture.
        if (KeyHandler.RESET_CAMERA.isDown()) {
            CustomViewModConfig.POS_X.set(0);
            CustomViewModConfig.POS_Y.set(0);
            CustomViewModConfig.POS_Z.set(83);
            CustomViewModConfig.SAVED_PITCH.set(0);
            CustomViewModConfig.SAVED_YAW.set(0);
            CustomViewModConfig.STOP_CAMERA.set(false);
            CustomViewModConfig.SAVED_POS_X.set(0.);
            CustomViewModConfig.SAVED_POS_Y.set(0.);
            CustomViewModConfig.SAVED_POS_Z.set(83.);
            CustomCameraViewMod.x = 0;
            CustomCameraViewMod.y = 0;
            CustomCameraViewMod.z = 0;
            CustomCameraViewMod.pitch=0;
            CustomCameraViewMod.yaw=0;
        }
        // Only the stop key's own press (action 1) toggles, not its repeats or other keys' events.
        if (KeyHandler.STOP_CAMERA.isDown() && KeyHandler.STOP_CAMERA.matches(event.getKey(), event.getScanCode()) && event.getAction() == 1) {
            // Unfreezing drops the angle offsets and the captured pose. Freezing sets only the
            // flag and leaves capture to the next camera frame.
            if (CustomViewModConfig.STOP_CAMERA.get()) {
                CustomViewModConfig.STOP_CAMERA.set(false);
                CustomViewModConfig.SAVED_PITCH.set(0);
                CustomViewModConfig.SAVED_YAW.set(0);
                CustomCameraViewMod.pitch=0;
                CustomCameraViewMod.yaw=0;
                CustomCameraViewMod.x = 0;
                CustomCameraViewMod.y = 0;
                CustomCameraViewMod.z = 0;
            } else {
                CustomViewModConfig.STOP_CAMERA.set(true);
            }
        }
        if (KeyHandler.ROTATE_JAW_PLUS.isDown()) {
            // Each step changes yaw or pitch by 5 twentieths, a quarter degree. The JAW keys drive
            // yaw.
            CustomViewModConfig.SAVED_YAW.set(CustomViewModConfig.SAVED_YAW.get()+5);
        }
        if (KeyHandler.ROTATE_JAW_MINUS.isDown()) {
            CustomViewModConfig.SAVED_YAW.set(CustomViewModConfig.SAVED_YAW.get()-5);
        }
        if (KeyHandler.ROTATE_PITCH_PLUS.isDown()) {
            CustomViewModConfig.SAVED_PITCH.set(CustomViewModConfig.SAVED_PITCH.get()+5);
        }
        if (KeyHandler.ROTATE_PITCH_MINUS.isDown()) {
            CustomViewModConfig.SAVED_PITCH.set(CustomViewModConfig.SAVED_PITCH.get()-5);
        }
    }


}
