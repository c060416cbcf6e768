// Stand-in for Minecraft's item.CompassItem.
package net.minecraft;

public class class_1759 extends class_1792 {  // CompassItem
    public class_1759(class_1792.class_1793 arg0) { super(arg0); }
    public static class_4208 method_43123(class_1937 arg0) { return null; }  // createSpawnPos

    // inventoryTick: on the server a compass's tracker is checked against the world it is in.
    public void method_7888(class_1799 arg0, class_1937 arg1, class_1297 arg2, int arg3, boolean arg4) {
        if (!(arg1 instanceof class_3218 world)) return;
        class_9291 tracker = arg0.method_57824(class_9334.field_49614);
        if (tracker == null) return;
        class_9291 updated = tracker.method_58115(world);
        if (updated != tracker) arg0.method_57379(class_9334.field_49614, updated);
    }
}
