// Stand-in for Minecraft's client.render.GameRenderer.
package net.minecraft;

public class class_757 {  // GameRenderer
    public final class_4184 camera = new class_4184();
    public double fov = 70.0;

    public double method_3196(class_4184 arg0, float arg1, boolean arg2) { return fov; }  // getFov
    public class_4184 method_19418() { return camera; }  // getCamera
}
