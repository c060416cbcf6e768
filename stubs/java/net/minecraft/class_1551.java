// Stand-in for Minecraft's entity.mob.DrownedEntity.
package net.minecraft;

public class class_1551 extends class_1642 {  // DrownedEntity
    public class_1551(class_1299<? extends class_1551> type, class_1937 world) { super(type, world); }
    public void method_5959() { field_6185.method_6277(2, new class_1400<>(this, class_1657.class, true)); }  // initGoals: it hunts players
}
