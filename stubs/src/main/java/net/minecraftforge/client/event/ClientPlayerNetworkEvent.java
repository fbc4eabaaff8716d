// Stand-in for Forge's login and logout events.
package net.minecraftforge.client.event;

public class ClientPlayerNetworkEvent {
    public static class LoggingIn { }

    public static class LoggingOut { }
}
