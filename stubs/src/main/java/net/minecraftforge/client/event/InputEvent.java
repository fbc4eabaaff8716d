// Stand-in for Forge's key input event: the GLFW key code, scan code and action (1 press, 2 repeat, 0 release).
package net.minecraftforge.client.event;

public class InputEvent {
    public record Key(int getKey, int getScanCode, int getAction) { }
}
