// Stand-in for Minecraft's client.render.LightmapTextureManager.
package net.minecraft;

public class class_765 {  // LightmapTextureManager
    public final class_1043 field_4138 = new class_1043(new class_1011(16, 16, false));  // texture
    public final class_1011 field_4133 = field_4138.image;  // image

    public void method_3313(float arg0) { }  // update
}
