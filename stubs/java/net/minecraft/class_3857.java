// Stand-in for Minecraft's entity.projectile.thrown.ThrownItemEntity, with ThrownEntity's flight.
package net.minecraft;

public abstract class class_3857 extends class_1676 implements class_3856 {  // ThrownItemEntity
    protected class_3857(class_1299<? extends class_3857> type, class_1937 world) { super(type, world); }
    public class_3857(class_1299<? extends class_3857> type, double x, double y, double z, class_1937 world) { this(type, world); method_5814(x, y, z); }
    public class_3857(class_1299<? extends class_3857> type, class_1309 owner, class_1937 world) { this(type, owner.method_23317(), owner.method_23320() - 0.1, owner.method_23321(), world); this.owner = owner; }
    public class_1799 item = class_1799.field_8037;
    public class_1799 method_7495() { return item.method_7960() ? new class_1799(method_16942()) : item; }  // getStack
    public void method_16940(class_1799 arg0) { item = arg0.method_46651(1); }  // setItem
    protected class_1792 method_16942() { return class_1802.field_8162; }  // getDefaultItem

    // setVelocity: thrown from the shooter's facing at this speed (without spread), carrying the shooter's own motion.
    public void method_24919(class_1297 arg0, float arg1, float arg2, float arg3, float arg4, float arg5) {
        float f = -class_3532.method_15374(arg2 * 0.017453292F) * class_3532.method_15362(arg1 * 0.017453292F);
        float g = -class_3532.method_15374((arg1 + arg3) * 0.017453292F);
        float h = class_3532.method_15362(arg2 * 0.017453292F) * class_3532.method_15362(arg1 * 0.017453292F);
        class_243 shooter = arg0.method_18798();
        velocity = new class_243(f, g, h).method_1029().method_1021(arg4).method_1031(shooter.field_1352, arg0.method_24828() ? 0.0 : shooter.field_1351, shooter.field_1350);
    }

    // tick: it hits the first block on its way this tick, or a living entity (not its thrower) it passes before that; then
    // it moves on, slowed by the air or water and pulled down.
    public void method_5773() {
        super.method_5773();
        class_243 end = pos.method_1019(velocity);
        class_239 hit = world.method_17742(new class_3959(pos, end, class_3959.class_3960.field_17558, class_3959.class_242.field_1348, this));
        if (hit.method_17783() != class_239.class_240.field_1333) end = hit.method_17784();
        for (class_1297 e : world.method_8333(this, method_5829().method_18804(velocity).method_1014(1.0), e -> e != owner && e instanceof class_1309 && e.method_5805() && !e.method_7325())) {
            java.util.Optional<class_243> at = e.method_5829().method_1014(0.3).method_992(pos, end);
            if (at.isPresent() && (!(hit instanceof class_3966) || pos.method_1025(at.get()) < pos.method_1025(hit.method_17784()))) hit = new class_3966(e, at.get());
        }
        if (hit.method_17783() != class_239.class_240.field_1333) method_7488(hit);
        class_243 next = pos.method_1019(velocity);
        velocity = velocity.method_1021(touchingWater ? 0.8 : 0.99).method_1031(0.0, -0.03, 0.0);
        method_5814(next.field_1352, next.field_1351, next.field_1350);
    }
}
