// Stand-in for Minecraft's entity.ai.pathing.EntityNavigation.
package net.minecraft;

public class class_1408 {  // EntityNavigation
    public final class_1308 entity;
    public class_11 currentPath;
    public double speed;

    public class_1408(class_1308 entity) { this.entity = entity; }
    public boolean method_6337(double arg0, double arg1, double arg2, double arg3) { return method_6334(method_6348(class_2338.method_49637(arg0, arg1, arg2), 1), arg3); }  // startMovingTo
    public boolean method_58160(double arg0, double arg1, double arg2, int arg3, double arg4) { return method_6334(method_6348(class_2338.method_49637(arg0, arg1, arg2), arg3), arg4); }  // startMovingTo
    public boolean method_6335(class_1297 arg0, double arg1) { return method_6334(method_6348(arg0.method_24515(), 1), arg1); }  // startMovingTo
    public boolean method_6334(class_11 arg0, double arg1) { currentPath = arg0; speed = arg1; return arg0 != null; }  // startMovingAlong
    public class_11 method_6348(class_2338 arg0, int arg1) { return arg0 == null ? null : new class_11(arg0, true); }  // findPathTo
    public boolean method_6357() { return currentPath == null; }  // isIdle
    public void method_6340() { currentPath = null; }  // stop
}
