// Stand-in for Minecraft's key mapping: a named key code in a category, down while its key is held.
package net.minecraft.client;

public class KeyMapping {
    public final String name, category;
    public final int key;
    public boolean down;

    public KeyMapping(String name, int key, String category) {
        this.name = name;
        this.key = key;
        this.category = category;
    }

    public boolean isDown() { return down; }

    public boolean matches(int key, int scanCode) { return key == this.key; }
}
