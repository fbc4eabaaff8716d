/*
 * Controls the third-person camera from a client config that holds a camera offset and angle
 * offsets, which the key mappings edit. On each ComputeCameraAngles event the camera is put at the
 * interpolated eye, pushed along the offset as far as blocks allow, and given the angle offsets.
 * While the freeze flag is set, the first such frame stores the world position and angles in the
 * static fields, and later frames reuse them. FOV and view bobbing are held steady while frozen,
 * and logout writes the working config values back to the spec entries.
 */
package com.galsato.birdsnests;

import com.galsato.birdsnests.setup.CameraHelper;
import com.galsato.birdsnests.setup.KeyHandler;
import com.galsato.birdsnests.setup.configs.ConfigHelper;
import com.galsato.birdsnests.setup.configs.ConfigHolder;
import com.galsato.birdsnests.setup.configs.CustomViewModConfig;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Camera;
import net.minecraft.client.Minecraft;
import net.minecraft.client.OptionInstance;
import net.minecraft.util.Mth;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ClientPlayerNetworkEvent;
import net.minecraftforge.client.event.ComputeFovModifierEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.client.event.ViewportEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.config.ModConfigEvent;

/**
 * Forge finds this class by the id in MODID and constructs it during loading, and the config
 * registration done there is what later makes onModConfigEvent fire.
 */
@Mod(CustomCameraViewMod.MODID)
public class CustomCameraViewMod
{   public static List<String> allEntities = new ArrayList<>();
    public static String allEntity;
    public static double lookAngle = 0;
    /**
     * Frozen camera position and angles, captured on the first frame after freezing. A pose of all
     * zeros means not captured yet, and the key handler writes zeros back to force a new capture.
     */
    public static double x;
    public static double y;
    public static double z;
    public static double x2;
    public static double y2;
    public static double z2;
    public static float pitch = 0;
    public static float yaw = 0;

    public static final String MODID = "customcameraview";

    /**
     * Registering COMMON_SPEC as a CLIENT config makes its load and reload events reach
     * ClientSetup.onModConfigEvent.
     */
    public CustomCameraViewMod() {

        ModLoadingContext.get().registerConfig(ModConfig.Type.CLIENT, ConfigHolder.COMMON_SPEC);
        MinecraftForge.EVENT_BUS.register(this);
    }

    @Mod.EventBusSubscriber(modid = MODID, value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.FORGE)
    public class ClientOnlyForgeSetup {
        /**
         * View-bobbing setting read at login. While the camera is unfrozen, changeFov rebuilds the
         * option from this value, and logout puts it back.
         */
        public static boolean bobbing;

        @SubscribeEvent
        public static void login(ClientPlayerNetworkEvent.LoggingIn event) {
            bobbing =Minecraft.getInstance().options.bobView().get();
            Minecraft.getInstance().options.save();
        }

        @SubscribeEvent
        public static void logout(ClientPlayerNetworkEvent.LoggingOut event) {
            // Copies the nine working values (freeze flag, offset, saved position and angle
            // offsets) back into the ConfigHolder.COMMON entries.
            ConfigHolder.COMMON.STOP_CAMERA.set(CustomViewModConfig.STOP_CAMERA.get());
            ConfigHolder.COMMON.POS_X.set(CustomViewModConfig.POS_X.get());
            ConfigHolder.COMMON.POS_Y.set(CustomViewModConfig.POS_Y.get());
            ConfigHolder.COMMON.POS_Z.set(CustomViewModConfig.POS_Z.get());
            ConfigHolder.COMMON.SAVED_POS_X.set(CustomViewModConfig.SAVED_POS_X.get());
            ConfigHolder.COMMON.SAVED_POS_Y.set(CustomViewModConfig.SAVED_POS_Y.get());
            ConfigHolder.COMMON.SAVED_POS_Z.set(CustomViewModConfig.SAVED_POS_Z.get());
            ConfigHolder.COMMON.SAVED_PITCH.set(CustomViewModConfig.SAVED_PITCH.get());
            ConfigHolder.COMMON.SAVED_YAW.set(CustomViewModConfig.SAVED_YAW.get());
            // Puts back the bobbing that a freeze forced off, so the next login reads the user's setting.
            Minecraft.getInstance().options.bobView = OptionInstance.createBoolean("options.viewBobbing", bobbing);
        }

        /**
         * Runs on every FOV computation, so it also serves as the per-frame check that keeps view
         * bobbing in line with the freeze flag.
         */
        @SubscribeEvent
        public static void changeFov(ComputeFovModifierEvent event) {

            if (CustomViewModConfig.STOP_CAMERA.get()) {
                // A modifier of 1 cancels FOV changes from speed and effects, so a frozen view
                // does not zoom when the player sprints.
                event.setNewFovModifier(1);
                if (Minecraft.getInstance().options.bobView().get()) {
                    Minecraft.getInstance().options.bobView = OptionInstance.createBoolean("options.viewBobbing", false);
                }
            } else {
                // When unfrozen, any mismatch with the login value is undone, which also restores
                // bobbing on the first frame after unfreezing.
                if (bobbing != Minecraft.getInstance().options.bobView().get()) {
                    Minecraft.getInstance().options.bobView = OptionInstance.createBoolean("options.viewBobbing", bobbing);
                }
            }

        }

        /**
         * Replaces the third-person camera pose each frame and leaves first person as it is. The
         * pitch and yaw set on the event are applied after this handler returns.
         */
        @SubscribeEvent
        public static void cameraChange(ViewportEvent.ComputeCameraAngles event) {

            Camera camera = event.getCamera();

            // Offsets are stored in twentieths of a block, so the reset value POS_Z 83 gives 83 /
            // 20 = 4.15 blocks behind.
            double x = (CustomViewModConfig.POS_X.get()) / 20.;
            double y = (CustomViewModConfig.POS_Y.get()) / 20.;
            double z = (CustomViewModConfig.POS_Z.get()) / 20.;

            double partialTick = event.getPartialTick();
            // Interpolating between the last tick and this one by partialTick keeps the camera
            // smooth between game ticks.
            double original_x = Mth.lerp(partialTick, camera.getEntity().xo, camera.getEntity().getX());
            double original_y = Mth.lerp(partialTick, camera.getEntity().yo, camera.getEntity().getY()) + Mth.lerp(partialTick, camera.eyeHeightOld, camera.eyeHeight);
            double original_z = Mth.lerp(partialTick, camera.getEntity().zo, camera.getEntity().getZ());
            // Angle offsets are also in twentieths, so each key step of 5 adds 5 / 20 = 0.25
            // degrees.
            double pitchplus = CustomViewModConfig.SAVED_PITCH.get();
            double yawplus = CustomViewModConfig.SAVED_YAW.get();
            if (!Minecraft.getInstance().options.getCameraType().isFirstPerson()) {
                // Both branches reset the camera to the eye first, which drops the vanilla
                // third-person placement so the offset is measured from the eye.
                if (CustomViewModConfig.STOP_CAMERA.get()) {

                    // The offset is in camera space (forward, up, left). Positive POS_Z sits
                    // behind and positive POS_X sits to the left. Its length is cut short where
                    // blocks are in the way, measured from the eye as in the unfrozen branch.
                    camera.setPosition(original_x, original_y, original_z);
                    Vec3 offset = new Vec3(-z, y, x);
                    // The length passes through camera.getMaxZoom and then CameraHelper.distance,
                    // which can only lower it, with rays cast from the eye position just set.
                    double distance = CameraHelper.distance(camera, Minecraft.getInstance().level, camera.getMaxZoom((float) offset.length()));
                    // The direction comes from the offset and the length from the clipped
                    // distance, so a blocked view pulls the camera in along the same line.
                    Vec3 scaled = offset.normalize().scale(distance);

                    // Converts camera space to world space: each world axis sums the forward, up
                    // and left axes weighted by the scaled parts. With POS_Z 83 and nothing in the
                    // way, scaled is (-4.15, 0, 0), so the point lies 4.15 blocks back along the
                    // view.
                    double deltaX =
                            (event.getCamera().forwards.x() * scaled.x) +
                                    (event.getCamera().up.x() * scaled.y) +
                                    (event.getCamera().left.x() * scaled.z);

                    double deltaY =
                            (event.getCamera().forwards.y() * scaled.x) +
                                    (event.getCamera().up.y() * scaled.y) +
                                    (event.getCamera().left.y() * scaled.z);

                    double deltaZ =
                            (event.getCamera().forwards.z() * scaled.x) +
                                    (event.getCamera().up.z() * scaled.y) +
                                    (event.getCamera().left.z() * scaled.z);

                    Vec3 position = new Vec3(original_x + deltaX, original_y + deltaY, original_z + deltaZ);

                    // The world point is captured once. Later frames keep the camera there while
                    // the player moves. A single zero, such as a level pitch, is a captured value.
                    boolean capture = CustomCameraViewMod.x == 0 && CustomCameraViewMod.y == 0 && CustomCameraViewMod.z == 0
                            && CustomCameraViewMod.pitch == 0 && CustomCameraViewMod.yaw == 0;
                    if (capture) {
                        CustomCameraViewMod.x = position.x;
                    }
                    if (capture) {
                        CustomCameraViewMod.y = position.y;
                    }
                    if (capture) {
                        CustomCameraViewMod.z = position.z;
                    }
                    // This is set every frame because the camera was just moved back to the eye;
                    // without it a frozen camera would snap back there.
                    event.getCamera().setPosition(CustomCameraViewMod.x, CustomCameraViewMod.y, CustomCameraViewMod.z);

                    if (capture) {
                        CustomCameraViewMod.pitch = event.getPitch();
                    }
                    if (capture) {
                        CustomCameraViewMod.yaw = event.getYaw();
                    }
                    // The angle offsets stay live while frozen, so the rotation keys still turn a
                    // frozen camera.
                    event.setPitch((float) (CustomCameraViewMod.pitch+(pitchplus/20.)));
                    event.setYaw((float) (CustomCameraViewMod.yaw+(yawplus/20.)));

                } else {
                    camera.setPosition(original_x, original_y, original_z);

                    Vec3 offset = new Vec3(-z, y, x);
                    double distance = CameraHelper.distance(camera, Minecraft.getInstance().level, camera.getMaxZoom((float) offset.length()));
                    Vec3 scaled = offset.normalize().scale(distance);
                    // camera.move steps along the camera's forward, up and left axes, the same sum
                    // the frozen branch writes out by hand.
                    camera.move((float) scaled.x, (float) scaled.y, (float) scaled.z);
                    // The position was worked out from the player's own angles, so the added
                    // offset turns the view without moving where the camera sits.
                    event.setPitch((float) (event.getPitch()+(pitchplus/20.)));
                    event.setYaw((float) (event.getYaw()+(yawplus/20.)));

                }
            }
        }
    }
    @Mod.EventBusSubscriber(modid = MODID, value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.MOD)
    public class ClientSetup {

        @SubscribeEvent
        public static void onModConfigEvent(final ModConfigEvent configEvent) {
            // Only this mod's spec is baked, and configs with any other spec are ignored.
            if (configEvent.getConfig().getSpec() == ConfigHolder.COMMON_SPEC) {
                ConfigHelper.bakeCommon(configEvent.getConfig());
            }
        }

        @SubscribeEvent
        public static void registerKeyMappings(final RegisterKeyMappingsEvent event){

            // Registering all twelve mappings puts them in the controls screen and lets the key
            // handler poll isDown on them.
            event.register(KeyHandler.BACKWARD);
            event.register(KeyHandler.FORWARD);
            event.register(KeyHandler.UP);
            event.register(KeyHandler.DOWN);
            event.register(KeyHandler.LEFT);
            event.register(KeyHandler.RIGHT);
            event.register(KeyHandler.ROTATE_JAW_MINUS);
            event.register(KeyHandler.ROTATE_JAW_PLUS);
            event.register(KeyHandler.ROTATE_PITCH_MINUS);
            event.register(KeyHandler.ROTATE_PITCH_PLUS);
            event.register(KeyHandler.STOP_CAMERA);
            event.register(KeyHandler.RESET_CAMERA);

        }
    }
}
