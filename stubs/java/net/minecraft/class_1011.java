// Stand-in for Minecraft's client.texture.NativeImage.
package net.minecraft;

public final class class_1011 implements AutoCloseable {  // NativeImage
    public final int width;
    public final int height;
    public final int[] pixels;

    public class_1011(int width, int height, boolean useStb) {
        this.width = width;
        this.height = height;
        this.pixels = new int[width * height];
    }

    public int method_4315(int arg0, int arg1) { return pixels[arg0 + arg1 * width]; }  // getColor
    public void method_4305(int arg0, int arg1, int arg2) { pixels[arg0 + arg1 * width] = arg2; }  // setColor
    public void close() { }
}
