// Stand-in for Minecraft's client.font.TextRenderer.
package net.minecraft;

public class class_327 {  // TextRenderer
    public int method_27525(class_5348 arg0) { return method_1727(arg0.getString()); }  // getWidth
    public int method_1727(java.lang.String arg0) { return arg0.length(); }  // getWidth
}
