// Stand-in for Minecraft's client.render.OverlayTexture.
package net.minecraft;

public class class_4608 {  // OverlayTexture
    public static int field_21444;  // DEFAULT_UV
}
