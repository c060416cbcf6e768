// Stand-in for Minecraft's entity.mob.WitherSkeletonEntity.
package net.minecraft;

public class class_1639 extends class_1588 {  // WitherSkeletonEntity
    public class_1639(class_1299<? extends class_1639> type, class_1937 world) { super(type, world); }
    public boolean method_6121(class_1297 arg0) {  // tryAttack: what it hits withers for 10 s
        if (!super.method_6121(arg0)) return false;
        if (arg0 instanceof class_1309 living) living.method_37222(new class_1293(class_1294.field_5920, 200), this);
        return true;
    }
}
