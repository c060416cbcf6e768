// Stand-in for Minecraft's entity.projectile.FishingBobberEntity.
package net.minecraft;

public class class_1536 extends class_1676 {  // FishingBobberEntity
    public class_1536(class_1299<? extends class_1536> type, class_1937 world) { super(type, world); }
    public int field_7173;  // hookCountdown
    public int field_7174;  // waitCountdown
    public int field_7172;  // fishTravelCountdown
    public boolean method_6959(class_1657 arg0) { if (arg0 == null || !arg0.method_5805() || arg0.method_31481()) { method_31472(); return true; } return false; }  // removeIfInvalid
    public int method_6957(class_1799 arg0) { method_31472(); return 0; }  // use
    public class_1657 method_6947() { return owner instanceof class_1657 p ? p : null; }  // getPlayerOwner
    public void method_5773() { super.method_5773(); }  // tick
    public void method_7454(class_3966 arg0) { }  // onEntityHit

    public static class class_1537 {  // FishingBobberEntity$State
    }

    public static class class_4984 {  // FishingBobberEntity$PositionType
    }
}
