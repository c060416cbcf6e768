// Stand-in for Minecraft's entity.ai.control.LookControl.
package net.minecraft;

public class class_1333 {  // LookControl
    public final class_1308 entity;
    public double x, y, z;
    public boolean lookAtTimer;

    public class_1333(class_1308 entity) { this.entity = entity; }
    public void method_6230(double arg0, double arg1, double arg2, float arg3, float arg4) { x = arg0; y = arg1; z = arg2; lookAtTimer = true; }  // lookAt
    public void method_6226(class_1297 arg0, float arg1, float arg2) { method_6230(arg0.method_23317(), arg0.method_23320(), arg0.method_23321(), arg1, arg2); }  // lookAt
}
