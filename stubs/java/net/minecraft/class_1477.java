// Stand-in for Minecraft's entity.passive.SquidEntity.
package net.minecraft;

public class class_1477 extends class_1480 {  // SquidEntity
    public class_1477(class_1299<? extends class_1477> type, class_1937 world) { super(type, world); }
    public void method_6670(float arg0, float arg1, float arg2) { swimX = arg0; swimY = arg1; swimZ = arg2; }  // setSwimmingVector
    public float swimX;
    public float swimY;
    public float swimZ;
    public void method_6007() { super.method_6007(); }  // tickMovement
}
