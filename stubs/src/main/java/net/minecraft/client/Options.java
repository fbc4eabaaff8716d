// Stand-in for Minecraft's options: view bobbing (on by default) and the camera type.
package net.minecraft.client;

public class Options {
    public OptionInstance<Boolean> bobView = OptionInstance.createBoolean("options.viewBobbing", true);
    public CameraType cameraType = CameraType.FIRST_PERSON;

    public OptionInstance<Boolean> bobView() { return bobView; }

    public CameraType getCameraType() { return cameraType; }

    /** The stand-in keeps no options file. */
    public void save() { }
}
