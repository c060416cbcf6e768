// Stand-in for Minecraft's entity.mob.VindicatorEntity.
package net.minecraft;

public class class_1632 extends class_1543 {  // VindicatorEntity
    public class_1632(class_1299<? extends class_1632> type, class_1937 world) { super(type, world); }
    public void method_5959() { field_6185.method_6277(2, new class_1400<>(this, class_1657.class, true)); }  // initGoals: it hunts players
}
