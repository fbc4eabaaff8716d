/*
 * Finds how far the camera may sit from the eye along the configured offset before blocks get in
 * the way. distance builds the offset direction with cameraOffset and casts one ray from each
 * corner of a small cube around the camera position. It returns the shortest block hit, or the
 * given length if no hit is shorter.
 */
package com.galsato.birdsnests.setup;

import com.galsato.birdsnests.setup.configs.CustomViewModConfig;

import javax.annotation.Nonnull;

import net.minecraft.client.Camera;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public class CameraHelper {

    /**
     * Raw config values are used without the /20 scaling, because normalizing removes their size
     * and only the direction and the given distance count.
     */
    public static Vec3 cameraOffset(@Nonnull Camera camera, double distance) {
        double dirX = camera.getUpVector().x() * (CustomViewModConfig.POS_Y.get())
                + camera.left.x()* (CustomViewModConfig.POS_X.get())
                + camera.getLookVector().x() * (-(CustomViewModConfig.POS_Z.get()));

        double dirY = camera.getUpVector().y() * (CustomViewModConfig.POS_Y.get())
                + camera.left.y()* (CustomViewModConfig.POS_X.get())
                + camera.getLookVector().y() * (-(CustomViewModConfig.POS_Z.get()));

        double dirZ = camera.getUpVector().z() * (CustomViewModConfig.POS_Y.get())
                + camera.left.z() * (CustomViewModConfig.POS_X.get())
                + camera.getLookVector().z() * (-(CustomViewModConfig.POS_Z.get()));

        return new Vec3(dirX, dirY, dirZ).normalize().scale(distance);
    }
    public static double distance(Camera camera, Level level, double distance) {
        Vec3 pos = camera.getPosition();
        Vec3 cameraOffset = cameraOffset(camera,distance);

        for (int i = 0; i < 8; i++) {
            // For the corner offsets, i = 0 gives (-0.1, -0.1, -0.1) and i = 7 gives (0.1, 0.1,
            // 0.1), so each ray starts 0.1 block out on every axis.
            Vec3 offset = new Vec3((i & 1), (i >> 1) & 1, (i >> 2) & 1).scale(2).subtract(1, 1, 1).scale(.1);
            Vec3 head = pos.add(offset);
            Vec3 cameraPosition = head.add(cameraOffset);
            ClipContext context = new ClipContext(head, cameraPosition, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, camera.getEntity());
            HitResult result = level.clip(context);
            // A miss comes back at the ray's end, so only a block hit shortens the distance.
            if (result.getType() != HitResult.Type.MISS) {
                // The distance is measured from the cube's centre, not from the ray's corner, so
                // it can differ from the hit ray's length by up to about 0.17 blocks.
                double newDistance = result.getLocation().distanceTo(pos);
                if (newDistance < distance) {
                    distance = newDistance;
                }
            }
        }
        return distance;
    }
}
