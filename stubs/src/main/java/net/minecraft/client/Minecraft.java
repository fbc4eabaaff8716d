// Stand-in for Minecraft's client: its options and level.
package net.minecraft.client;

import net.minecraft.world.level.Level;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public final Options options = new Options();
    public Level level;

    public static Minecraft getInstance() { return INSTANCE; }
}
