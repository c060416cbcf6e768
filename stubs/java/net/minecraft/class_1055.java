// Stand-in for Minecraft's client.texture.TextureStitcher.
package net.minecraft;

public class class_1055<T extends class_1055.class_7769> {  // TextureStitcher
    public interface class_7769 {  // TextureStitcher$Stitchable
        int method_45807();  // getWidth
        int method_45815();  // getHeight
    }
}
