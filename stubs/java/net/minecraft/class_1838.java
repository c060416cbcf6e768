// Stand-in for Minecraft's item.ItemUsageContext.
package net.minecraft;

public class class_1838 {  // ItemUsageContext
    public final class_1657 player;
    public final class_1268 hand;
    public final class_3965 hit;
    public final class_1937 world;
    public final class_1799 stack;

    public class_1838(class_1657 arg0, class_1268 arg1, class_3965 arg2) { this(arg0 == null ? null : arg0.method_37908(), arg0, arg1, arg0 == null ? class_1799.field_8037 : arg0.method_5998(arg1), arg2); }
    public class_1838(class_1937 arg0, class_1657 arg1, class_1268 arg2, class_1799 arg3, class_3965 arg4) { world = arg0; player = arg1; hand = arg2; stack = arg3; hit = arg4; }

    public class_2338 method_8037() { return hit.method_17777(); }  // getBlockPos
    public class_2350 method_8042() { return player == null ? class_2350.field_11043 : class_2350.method_10150(player.method_36454()); }  // getHorizontalPlayerFacing
    public class_2350 method_8038() { return hit.method_17780(); }  // getSide
    public class_243 method_17698() { return hit.method_17784(); }  // getHitPos
    public class_1799 method_8041() { return stack; }  // getStack
    public class_1657 method_8036() { return player; }  // getPlayer
    public class_1937 method_8045() { return world; }  // getWorld
}
