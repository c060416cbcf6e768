// Stand-in for Minecraft's entity.projectile.FishingBobberEntity.
package net.minecraft;

public class class_1536 extends class_1676 {  // FishingBobberEntity
    public class_1536(class_1299<? extends class_1536> type, class_1937 world) { super(type, world); }
    // A line cast from the thrower's eyes along its look.
    public class_1536(class_1657 thrower, class_1937 world) {
        this(class_1299.field_6103, world);
        owner = thrower;
        thrower.field_7513 = this;
        float yaw = thrower.method_36454(), pitch = thrower.method_36455();
        float h = (float) Math.cos(-yaw * 0.017453292F - Math.PI), i = (float) Math.sin(-yaw * 0.017453292F - Math.PI);
        float j = (float) -Math.cos(-pitch * 0.017453292F), k = (float) Math.sin(-pitch * 0.017453292F);
        method_5808(thrower.method_23317() - i * 0.3, thrower.method_23320(), thrower.method_23321() - h * 0.3, yaw, pitch);
        class_243 look = new class_243(-i, Math.max(-5.0F, Math.min(5.0F, -(k / j))), -h);
        method_18799(look.method_1021(0.6 / look.method_1033() + 0.5));
    }
    public int field_7173;  // hookCountdown
    public int field_7174;  // waitCountdown
    public int field_7172;  // fishTravelCountdown
    public class_1297 hookedEntity;
    public boolean method_6959(class_1657 arg0) {  // removeIfInvalid: the owner gone, no rod in hand, or over 32 blocks away
        boolean rod = arg0.method_6047().method_31574(class_1802.field_8378) || arg0.method_6079().method_31574(class_1802.field_8378);
        if (!arg0.method_31481() && arg0.method_5805() && rod && method_5858(arg0) <= 1024.0) return false;
        method_31472();
        return true;
    }
    public int method_6957(class_1799 arg0) { method_31472(); return 0; }  // use
    public class_1657 method_6947() { return owner instanceof class_1657 p ? p : null; }  // getPlayerOwner
    public void method_5650(class_1297.class_5529 reason) {  // remove: the owner's line is no longer out
        super.method_5650(reason);
        if (method_6947() != null && method_6947().field_7513 == this) method_6947().field_7513 = null;
    }
    // tick: a flying line hooks the first living entity in its way and then stays on it; otherwise it moves and falls.
    public void method_5773() {
        super.method_5773();
        class_1657 player = method_6947();
        if (player == null) {
            method_31472();
            return;
        }
        if (world.method_8608() || method_6959(player)) return;
        if (hookedEntity != null) {
            if (hookedEntity.method_31481()) hookedEntity = null;
            else method_5814(hookedEntity.method_23317(), hookedEntity.method_23323(0.8), hookedEntity.method_23321());
            return;
        }
        class_238 path = method_5829().method_18804(velocity).method_1014(0.3);
        class_1297 hit = null;
        for (class_1297 e : world.method_8333(this, path, e -> e != owner && e instanceof class_1309 && e.method_5805() && !e.method_7325()))
            if (hit == null || method_5858(e) < method_5858(hit)) hit = e;
        if (hit != null) {
            method_7488(new class_3966(hit, hit.method_19538()));
            return;
        }
        method_5814(pos.field_1352 + velocity.field_1352, pos.field_1351 + velocity.field_1351, pos.field_1350 + velocity.field_1350);
        velocity = velocity.method_1031(0.0, -0.03, 0.0).method_1021(0.92);
    }
    public void method_7454(class_3966 arg0) { if (!world.method_8608()) { hookedEntity = arg0.method_17782(); velocity = class_243.field_1353; } }  // onEntityHit

    public static class class_1537 {  // FishingBobberEntity$State
    }

    public static class class_4984 {  // FishingBobberEntity$PositionType
    }
}
