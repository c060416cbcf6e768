// Stand-in for Minecraft's entity.mob.WitherSkeletonEntity.
package net.minecraft;

public class class_1639 extends class_1588 {  // WitherSkeletonEntity
    public class_1639(class_1299<? extends class_1639> type, class_1937 world) { super(type, world); }
    public void method_5959() {  // initGoals: it hunts a nearby player and hits it in reach
        field_6185.method_6277(2, new class_1400<>(this, class_1657.class, true));
        field_6201.method_6277(4, new class_1366(this, 1.2, false));
    }
    public boolean method_6121(class_1297 arg0) {  // tryAttack: what it hits withers for 10 s
        if (!super.method_6121(arg0)) return false;
        if (arg0 instanceof class_1309 living) living.method_37222(new class_1293(class_1294.field_5920, 200), this);
        return true;
    }
}
