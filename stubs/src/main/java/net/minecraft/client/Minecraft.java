// Stand-in for Minecraft's client: its options, level and camera entity.
package net.minecraft.client;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public final Options options = new Options();
    public Entity cameraEntity;
    public Level level;

    public static Minecraft getInstance() { return INSTANCE; }
}
