// Stand-in for Minecraft's entity.ai.goal.MeleeAttackGoal.
package net.minecraft;

public class class_1366 extends class_1352 {  // MeleeAttackGoal
    public final class_1314 field_6503;  // mob
    public final double speed;
    public final boolean pauseWhenMobIdle;
    public int cooldown;

    public class_1366(class_1314 mob, double speed, boolean pauseWhenMobIdle) {
        this.field_6503 = mob;
        this.speed = speed;
        this.pauseWhenMobIdle = pauseWhenMobIdle;
        method_6265(java.util.EnumSet.of(class_1352.class_4134.field_18405, class_1352.class_4134.field_18406));
    }
    public boolean method_38846() { return true; }  // shouldRunEveryTick
    public int method_28349() { return 20; }  // getMaxCooldown
    public boolean method_6264() { class_1309 t = field_6503.method_5968(); return t != null && t.method_5805(); }  // canStart
    public void method_6268() {  // tick
        class_1309 t = field_6503.method_5968();
        if (t == null) return;
        field_6503.method_5942().method_6335(t, speed);
        cooldown = Math.max(cooldown - 1, 0);
        if (cooldown <= 0 && field_6503.method_5858(t) <= 4.0) {
            cooldown = method_28349();
            field_6503.method_6121(t);
        }
    }
}
