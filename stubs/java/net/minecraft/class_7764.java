// Stand-in for Minecraft's client.texture.SpriteContents.
package net.minecraft;

public class class_7764 implements class_1055.class_7769, AutoCloseable {  // SpriteContents
    public final class_2960 id;
    public final class_1011 image;

    public class_7764(class_2960 id, class_1011 image) {
        this.id = id;
        this.image = image;
    }

    public int method_45807() { return image.width; }  // getWidth
    public int method_45815() { return image.height; }  // getHeight
    public boolean method_45810(int arg0, int arg1, int arg2) { return (image.method_4315(arg1, arg2) >>> 24) == 0; }  // isPixelTransparent
    public void close() { }
}
