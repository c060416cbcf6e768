// Stand-in for Minecraft's entity.ai.goal.TemptGoal.
package net.minecraft;

import java.util.function.Predicate;

public class class_1391 extends class_1352 {  // TemptGoal
    public final class_1314 field_6616;  // mob
    public final double speed;
    public final Predicate<class_1799> field_6622;  // foodPredicate
    public final boolean canBeScared;
    public class_1657 closestPlayer;

    public class_1391(class_1314 mob, double speed, Predicate<class_1799> foodPredicate, boolean canBeScared) {
        this.field_6616 = mob;
        this.speed = speed;
        this.field_6622 = foodPredicate;
        this.canBeScared = canBeScared;
    }
    public boolean method_6264() {  // canStart
        closestPlayer = null;
        if (field_6616.world == null) return false;
        for (class_1657 p : field_6616.world.method_18456()) {
            if (p.method_7325() || field_6616.method_5858(p) > 100.0) continue;
            if (!field_6622.test(p.method_6047()) && !field_6622.test(p.method_6079())) continue;
            if (closestPlayer == null || field_6616.method_5858(p) < field_6616.method_5858(closestPlayer)) closestPlayer = p;
        }
        return closestPlayer != null;
    }
    public void method_6270() { closestPlayer = null; field_6616.method_5942().method_6340(); }  // stop
    public void method_6268() { if (closestPlayer != null) field_6616.method_5942().method_6335(closestPlayer, speed); }  // tick
}
