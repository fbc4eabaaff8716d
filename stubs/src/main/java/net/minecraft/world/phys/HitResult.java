// Stand-in for Minecraft's hit result: a block hit, or a miss at the end of the ray.
package net.minecraft.world.phys;

public record HitResult(Type getType, Vec3 getLocation) {
    public enum Type { MISS, BLOCK }
}
