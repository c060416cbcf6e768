// Stand-in for Minecraft's entity.mob.VexEntity.
package net.minecraft;

public class class_1634 extends class_1588 {  // VexEntity
    public class_1634(class_1299<? extends class_1634> type, class_1937 world) { super(type, world); }
    public void method_5959() { field_6185.method_6277(3, new class_1400<>(this, class_1657.class, true)); }  // initGoals: it hunts players
}
