// Stand-in for Minecraft's entity.mob.SpiderEntity.
package net.minecraft;

public class class_1628 extends class_1588 {  // SpiderEntity
    public class_1628(class_1299<? extends class_1628> type, class_1937 world) { super(type, world); }
    public void method_5959() { field_6201.method_6277(4, new class_1366(this, 1.0, true)); }  // initGoals: its melee attack goal
}
