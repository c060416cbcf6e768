// Stand-in for Minecraft's entity.mob.ElderGuardianEntity.
package net.minecraft;

public class class_1550 extends class_1577 {  // ElderGuardianEntity
    public class_1550(class_1299<? extends class_1550> type, class_1937 world) { super(type, world); }
    // mobTick: every 1200 ticks the survival players within 50 blocks not yet under its Mining Fatigue III for a minute more
    // are given it for 5 minutes, from it.
    public void method_5958() {
        super.method_5958();
        if ((field_6012 + id) % 1200 != 0 || !(world instanceof class_3218 server)) return;
        for (class_3222 p : server.method_18456()) {
            class_1293 had = p.method_6112(class_1294.field_5901);
            if (p.method_7337() || p.method_7325() || p.method_5707(method_19538()) >= 50.0 * 50.0 || had != null && had.method_5578() >= 2 && had.method_5584() >= 1199) continue;
            p.method_37222(new class_1293(class_1294.field_5901, 6000, 2), this);
        }
    }
}
