// Stand-in for Minecraft's camera: placed at the entity's eye each frame, and moved back when detached.
package net.minecraft.client;

import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;
import org.joml.Quaternionf;
import org.joml.Vector3f;

public class Camera {
    public final Vector3f forwards = new Vector3f(), up = new Vector3f(), left = new Vector3f();
    public float eyeHeight, eyeHeightOld, yRot, xRot;
    private Vec3 position;
    private Entity entity;

    public void setup(Entity entity, boolean detached, boolean mirrored, float partialTick) {
        this.entity = entity;
        // Eye height is copied straight from the entity, with no easing between old and new as in
        // Minecraft.
        eyeHeight = eyeHeightOld = entity.eyeHeight;
        setRotation(entity.yRot + (mirrored ? 180 : 0), mirrored ? -entity.xRot : entity.xRot);
        setPosition(Mth.lerp(partialTick, entity.xo, entity.x), Mth.lerp(partialTick, entity.yo, entity.y) + eyeHeight,
                Mth.lerp(partialTick, entity.zo, entity.z));
        if (detached) move(-getMaxZoom(4), 0, 0);
    }

    public void setRotation(float yRot, float xRot) {
        this.yRot = yRot;
        this.xRot = xRot;
        Quaternionf turn = new Quaternionf().rotateY((float) Math.toRadians(-yRot)).rotateX((float) Math.toRadians(xRot));
        turn.transform(forwards.set(0, 0, 1));
        turn.transform(up.set(0, 1, 0));
        turn.transform(left.set(1, 0, 0));
    }

    public void move(float forward, float upward, float leftward) {
        Vector3f step = new Vector3f(forwards).mul(forward).add(new Vector3f(up).mul(upward)).add(new Vector3f(left).mul(leftward));
        position = position.add(new Vec3(step.x, step.y, step.z));
    }

    public void setPosition(double x, double y, double z) { position = new Vec3(x, y, z); }

    /** No collision of its own: the distance asked for is given. */
    public float getMaxZoom(float distance) { return distance; }

    public Vec3 getPosition() { return position; }

    public Entity getEntity() { return entity; }

    public Vector3f getLookVector() { return forwards; }

    public Vector3f getUpVector() { return up; }
}
