// Stand-in for Minecraft's client.texture.Sprite.
package net.minecraft;

public class class_1058 {  // Sprite
    public final class_2960 atlasId;
    public final class_7764 contents;
    public float minU;
    public float maxU = 1.0F;
    public float minV;
    public float maxV = 1.0F;

    public class_1058(class_2960 atlasId, class_7764 contents) {
        this.atlasId = atlasId;
        this.contents = contents;
    }

    public float method_4594() { return minU; }  // getMinU
    public float method_4577() { return maxU; }  // getMaxU
    public class_7764 method_45851() { return contents; }  // getContents
    public float method_4593() { return minV; }  // getMinV
    public float method_4575() { return maxV; }  // getMaxV
}
