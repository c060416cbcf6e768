// Stand-in for Minecraft's entity.passive.BatEntity.
package net.minecraft;

public class class_1420 extends class_1308 {  // BatEntity
    public class_1420(class_1299<? extends class_1420> type, class_1937 world) { super(type, world); }
    public class_2338 field_6729;  // hangingPosition
    public boolean method_6450() { return roosting; }  // isRoosting
    public void method_6449(boolean arg0) { roosting = arg0; }  // setRoosting
    public boolean roosting;
}
