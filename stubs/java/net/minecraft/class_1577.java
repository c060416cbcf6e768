// Stand-in for Minecraft's entity.mob.GuardianEntity.
package net.minecraft;

public class class_1577 extends class_1588 {  // GuardianEntity
    public class_1577(class_1299<? extends class_1577> type, class_1937 world) { super(type, world); }
    public void method_5959() { field_6185.method_6277(1, new class_1400<>(this, class_1657.class, true, p -> p.method_5858(this) > 9.0)); }  // initGoals: it targets players more than 3 blocks off
}
