// Stand-in for Forge's key input event.
package net.minecraftforge.client.event;

public class InputEvent {
    public static class Key { }
}
