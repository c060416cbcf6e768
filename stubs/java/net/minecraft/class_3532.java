// Stand-in for Minecraft's util.math.MathHelper.
package net.minecraft;

public class class_3532 {  // MathHelper
    public static int method_15357(double v) { return (int) Math.floor(v); }  // floor
    public static int method_15375(float v) { return (int) Math.floor(v); }  // floor
    public static int method_15386(float v) { return (int) Math.ceil(v); }  // ceil
    public static double method_15350(double v, double min, double max) { return v < min ? min : Math.min(v, max); }  // clamp
    public static float method_15363(float v, float min, float max) { return v < min ? min : Math.min(v, max); }  // clamp
    public static int method_15340(int v, int min, int max) { return Math.min(Math.max(v, min), max); }  // clamp
    public static float method_15362(float v) { return (float) Math.cos(v); }  // cos
    public static float method_15374(float v) { return (float) Math.sin(v); }  // sin
    public static double method_16436(double delta, double a, double b) { return a + delta * (b - a); }  // lerp
    public static float method_16439(float delta, float a, float b) { return a + delta * (b - a); }  // lerp
    public static float method_15379(float v) { return Math.abs(v); }  // abs
    public static float method_15393(float v) {  // wrapDegrees
        float f = v % 360.0f;
        if (f >= 180.0f) f -= 360.0f;
        if (f < -180.0f) f += 360.0f;
        return f;
    }
    public static float method_17821(float delta, float a, float b) { return a + delta * method_15393(b - a); }  // lerpAngleDegrees
    public static int method_15369(float hue, float saturation, float value) {  // hsvToRgb
        int rgb = java.awt.Color.HSBtoRGB(hue, saturation, value);
        return rgb & 0xFFFFFF;
    }
}
