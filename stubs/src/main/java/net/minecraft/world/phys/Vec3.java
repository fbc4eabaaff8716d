// Stand-in for Minecraft's vector.
package net.minecraft.world.phys;

/**
 * Unlike Minecraft's, normalize scales even tiny vectors instead of giving zero.
 */
public class Vec3 {
    public final double x, y, z;

    public Vec3(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public Vec3 add(Vec3 other) { return new Vec3(x + other.x, y + other.y, z + other.z); }

    public Vec3 subtract(double x, double y, double z) { return new Vec3(this.x - x, this.y - y, this.z - z); }

    public Vec3 scale(double factor) { return new Vec3(x * factor, y * factor, z * factor); }

    public double length() { return Math.sqrt(x * x + y * y + z * z); }

    /** A zero vector stays zero. */
    public Vec3 normalize() { return length() == 0 ? this : scale(1 / length()); }

    public double distanceTo(Vec3 other) { return subtract(other.x, other.y, other.z).length(); }
}
