// Stand-in for Minecraft's entity: position, previous-tick position, angles and eye height.
package net.minecraft.world.entity;

public class Entity {
    public double x, y, z, xo, yo, zo;
    public float yRot, xRot, eyeHeight = 1.62f;

    public double getX() { return x; }

    public double getY() { return y; }

    public double getZ() { return z; }
}
