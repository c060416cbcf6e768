// Stand-in for Minecraft's entity.ItemEntity.
package net.minecraft;

public class class_1542 extends class_1297 implements class_8046 {  // ItemEntity
    public class_1542(class_1299<? extends class_1542> type, class_1937 world) { super(type, world); }
    public class_1542(class_1937 world, double x, double y, double z, class_1799 stack) { this(world, x, y, z, stack, 0.0, 0.0, 0.0); }
    public class_1542(class_1937 world, double x, double y, double z, class_1799 stack, double vx, double vy, double vz) { this(null, world); method_5814(x, y, z); method_18800(vx, vy, vz); method_6979(stack); }
    public void method_6979(class_1799 arg0) { stack = arg0 == null ? class_1799.field_8037 : arg0; }  // setStack
    public void method_6982(int arg0) { pickupDelay = arg0; }  // setPickupDelay
    public class_1799 method_6983() { return stack; }  // getStack
    public void method_6988() { pickupDelay = 10; }  // setToDefaultPickupDelay
    public void method_6989() { pickupDelay = 32767; }  // setPickupDelayInfinite
    public boolean method_6977() { return pickupDelay > 0; }  // cannotPickup
    public class_1799 stack = class_1799.field_8037;
    public int pickupDelay;
    public java.util.UUID thrower;
    public java.util.UUID owner;
    public class_1297 method_24921() { return null; }  // getOwner
    // tick: it falls and slows, comes to rest on the ground, and is gone once empty or fallen out of the world.
    public void method_5773() {
        if (stack.method_7960()) { method_31472(); return; }
        super.method_5773();
        if (pickupDelay > 0 && pickupDelay != 32767) pickupDelay--;
        if (!noGravity) velocity = velocity.method_1031(0.0, -0.04, 0.0);
        method_5784(class_1313.field_6308, velocity);
        double friction = onGround ? 0.6 * 0.98 : 0.98;
        velocity = velocity.method_18805(friction, 0.98, friction);
        if (pos.field_1351 < world.method_31607() - 64) method_31472();
    }
}
