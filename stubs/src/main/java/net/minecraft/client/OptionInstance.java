// Stand-in for Minecraft's option value.
package net.minecraft.client;

public record OptionInstance<T>(T get) {
    public static OptionInstance<Boolean> createBoolean(String caption, boolean value) { return new OptionInstance<>(value); }
}
