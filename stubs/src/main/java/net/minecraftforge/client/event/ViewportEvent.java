// Stand-in for Forge's camera angle event.
package net.minecraftforge.client.event;

import net.minecraft.client.Camera;

public class ViewportEvent {
    public static class ComputeCameraAngles {
        private final Camera camera;
        private float yaw, pitch;

        public ComputeCameraAngles(Camera camera, float yaw, float pitch) {
            this.camera = camera;
            this.yaw = yaw;
            this.pitch = pitch;
        }

        public Camera getCamera() { return camera; }

        /** The stand-in game renders each frame at the end of its tick. */
        public double getPartialTick() { return 1; }

        public float getYaw() { return yaw; }

        public void setYaw(float yaw) { this.yaw = yaw; }

        public float getPitch() { return pitch; }

        public void setPitch(float pitch) { this.pitch = pitch; }
    }
}
