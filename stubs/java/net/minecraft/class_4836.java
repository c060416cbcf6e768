// Stand-in for Minecraft's entity.mob.PiglinEntity.
package net.minecraft;

public class class_4836 extends class_1588 {  // PiglinEntity
    public class_4836(class_1299<? extends class_4836> type, class_1937 world) { super(type, world); }
    public void method_5959() { field_6185.method_6277(2, new class_1400<>(this, class_1657.class, true, p -> !class_4838.method_24719(p))); }  // initGoals: its brain hunts players who wear no gold
}
