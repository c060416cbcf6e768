// Stand-in for Minecraft's entity.passive.PigEntity.
package net.minecraft;

public class class_1452 extends class_1429 {  // PigEntity
    public class_1452(class_1299<? extends class_1452> type, class_1937 world) { super(type, world); }
    public boolean method_6481(class_1799 arg0) { return arg0.method_31574(class_1802.field_8179) || arg0.method_31574(class_1802.field_8567) || arg0.method_31574(class_1802.field_8186); }  // isBreedingItem
}
