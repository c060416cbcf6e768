// Stand-in for Minecraft's client.util.Window.
package net.minecraft;

public class class_1041 {  // Window
    public int scaledWidth = 427;
    public int scaledHeight = 240;
    public double scaleFactor = 2.0;

    public int method_4502() { return scaledHeight; }  // getScaledHeight
    public double method_4495() { return scaleFactor; }  // getScaleFactor
}
