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
    public boolean bobbing;

    // tickFishingLogic: a wait, then a fish swimming to the line, then the bite, which lasts until the hook countdown runs out.
    public void tickFishingLogic(class_2338 pos) {
        int speed = 1;
        if (random.method_43057() < 0.25F && world.method_8520(pos.method_10084())) speed++;
        if (random.method_43057() < 0.5F && !world.method_8311(pos.method_10084())) speed--;
        if (field_7173 > 0) {
            if (--field_7173 <= 0) field_7174 = field_7172 = 0;
        } else if (field_7172 > 0) {
            field_7172 -= speed;
            if (field_7172 <= 0) field_7173 = 20 + random.method_43048(21);
        } else if (field_7174 > 0) {
            field_7174 -= speed;
            if (field_7174 <= 0) field_7172 = 20 + random.method_43048(61);
        } else {
            field_7174 = 100 + random.method_43048(501);
        }
    }

    // use: reeling in; during a bite the fishing loot flies to the player with some experience. The rod wears 1 for a catch.
    public int method_6957(class_1799 arg0) {  // use
        class_1657 player = method_6947();
        if (world.method_8608() || player == null || method_6959(player)) return 0;
        int wear = 0;
        if (hookedEntity == null && field_7173 > 0 && world instanceof class_3218 server) {
            class_8567 parameters = new class_8567.class_8568(server).method_51874(class_181.field_24424, pos).method_51874(class_181.field_1229, arg0).method_51874(class_181.field_1226, this).method_51875(class_173.field_1176);
            for (class_1799 caught : server.method_8503().method_58576().method_58295(class_5321.method_29179(class_7924.field_50079, class_2960.method_60656("gameplay/fishing"))).method_51878(parameters)) {
                class_1542 item = new class_1542(world, method_23317(), method_23318(), method_23321(), caught);
                double dx = player.method_23317() - method_23317(), dy = player.method_23318() - method_23318(), dz = player.method_23321() - method_23321();
                item.method_18800(dx * 0.1, dy * 0.1 + Math.sqrt(Math.sqrt(dx * dx + dy * dy + dz * dz)) * 0.08, dz * 0.1);
                world.method_8649(item);
                world.method_8649(new class_1303(world, player.method_23317(), player.method_23318() + 0.5, player.method_23321() + 0.5, random.method_43048(6) + 1));
            }
            wear = 1;
        }
        method_31472();
        return wear;
    }
    public class_1657 method_6947() { return owner instanceof class_1657 p ? p : null; }  // getPlayerOwner
    public void method_5650(class_1297.class_5529 reason) {  // remove: the owner's line is no longer out
        super.method_5650(reason);
        if (method_6947() != null && method_6947().field_7513 == this) method_6947().field_7513 = null;
    }
    // tick: a flying line hooks the first living entity in its way and then stays on it; otherwise it moves and falls, until
    // it lands in water.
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
        // A line in water bobs at the surface where it fell, and the fish come to it.
        class_2338 at = method_24515();
        boolean inWater = world.method_8316(at).method_15767(class_3486.field_15517);
        if (!bobbing && inWater) {
            while (world.method_8316(at.method_10084()).method_15767(class_3486.field_15517)) at = at.method_10084();
            method_5814(method_23317(), at.method_10264() + 0.9, method_23321());
            bobbing = true;
            velocity = class_243.field_1353;
            return;
        }
        if (bobbing) {
            if (inWater) tickFishingLogic(at);
        } else {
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
    }
    public void method_7454(class_3966 arg0) { if (!world.method_8608()) { hookedEntity = arg0.method_17782(); velocity = class_243.field_1353; } }  // onEntityHit
}
