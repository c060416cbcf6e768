// Stand-in for Minecraft's entity.ExperienceOrbEntity.
package net.minecraft;

public class class_1303 extends class_1297 {  // ExperienceOrbEntity
    public class_1303(class_1299<? extends class_1303> type, class_1937 world) { super(type, world); }
    public class_1303(class_1937 world, double x, double y, double z, int amount) { this(class_1299.field_6044, world); method_5814(x, y, z); this.amount = amount; }
    public static void method_31493(class_3218 arg0, class_243 arg1, int arg2) { if (arg2 > 0) arg0.method_8649(new class_1303(arg0, arg1.field_1352, arg1.field_1351, arg1.field_1350, arg2)); }  // spawn
    public boolean method_31494(class_1303 arg0) { return arg0 != this && method_31495(arg0, id, amount); }  // isMergeable
    public static boolean method_31495(class_1303 arg0, int arg1, int arg2) { return !arg0.method_31481() && arg0.amount == arg2; }  // isMergeable
    // expensiveUpdate: the orbs close by that can merge into this one do.
    public void method_31498() {
        if (!(world instanceof class_3218)) return;
        for (class_1303 other : world.method_8390(class_1303.class, method_5829().method_1014(0.5), this::method_31494)) {
            pickingCount += other.pickingCount;
            other.method_31472();
        }
    }
    // tick: once a second the orb's expensive update.
    public void method_5773() {
        super.method_5773();
        if (field_6012 % 20 == 1) method_31498();
    }
    public void method_5694(class_1657 arg0) { if (world != null && !world.method_8608()) method_31472(); }  // onPlayerCollision
    public int amount;
    public int pickingCount = 1;
}
