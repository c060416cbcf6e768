// Stand-in for Minecraft's entity.mob.WardenEntity.
package net.minecraft;

public class class_7260 extends class_1588 {  // WardenEntity
    public class_7260(class_1299<? extends class_7260> type, class_1937 world) { super(type, world); }
    public void method_5959() {  // initGoals: its brain hunts a nearby player and hits it in reach
        field_6185.method_6277(1, new class_1400<>(this, class_1657.class, true));
        field_6201.method_6277(2, new class_1366(this, 1.0, true));
    }
}
