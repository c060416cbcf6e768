// Stand-in for Minecraft's entity.passive.PufferfishEntity.
package net.minecraft;

public class class_1454 extends class_1422 {  // PufferfishEntity
    public class_1454(class_1299<? extends class_1454> type, class_1937 world) { super(type, world); }
    public int field_6833;  // inflateTicks
    public void method_6593(class_1308 arg0) { arg0.method_37222(new class_1293(class_1294.field_5899, 60, 0), this); }  // sting
    public void method_5694(class_1657 arg0) { if (field_6833 > 0) arg0.method_37222(new class_1293(class_1294.field_5899, 60, 0), this); }  // onPlayerCollision: a puffed-up one stings
}
