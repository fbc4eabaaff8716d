// Stand-in for Forge's key mapping registration event: registered mappings join the game's controls.
package net.minecraftforge.client.event;

import java.util.List;
import net.minecraft.client.KeyMapping;

public record RegisterKeyMappingsEvent(List<KeyMapping> controls) {
    public void register(KeyMapping key) { controls.add(key); }
}
