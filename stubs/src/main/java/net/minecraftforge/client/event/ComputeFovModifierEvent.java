// Stand-in for Forge's FOV modifier event.
package net.minecraftforge.client.event;

/**
 * Carries no player, unlike Forge's.
 */
public class ComputeFovModifierEvent {
    public float newFovModifier;

    public ComputeFovModifierEvent(float fovModifier) { newFovModifier = fovModifier; }

    public void setNewFovModifier(float newFovModifier) { this.newFovModifier = newFovModifier; }
}
