// Stand-in for Minecraft's entity.ai.goal.AnimalMateGoal.
package net.minecraft;

import java.util.EnumSet;

public class class_1341 extends class_1352 {  // AnimalMateGoal
    public final class_1429 animal;
    public final double speed;
    public class_1429 mate;
    public int timer;

    public class_1341(class_1429 animal, double speed) {
        this.animal = animal;
        this.speed = speed;
        method_6265(EnumSet.of(class_1352.class_4134.field_18405, class_1352.class_4134.field_18406));
    }
    public boolean method_6264() {  // canStart: in love, with the nearest animal within 8 blocks it can breed with
        if (!animal.method_6479()) return false;
        mate = null;
        for (class_1429 other : animal.world.method_8390(class_1429.class, animal.method_5829().method_1014(8.0), other -> other != animal && animal.method_6474(other))) {
            if (mate == null || animal.method_5858(other) < animal.method_5858(mate)) mate = other;
        }
        return mate != null;
    }
    public boolean method_6266() { return mate.method_5805() && mate.method_6479() && timer < 60; }  // shouldContinue
    public void method_6270() { mate = null; timer = 0; }  // stop
    public void method_6268() {  // tick: walks to the mate, and breeds once close for 60 ticks (goals tick every other tick)
        animal.method_5988().method_6226(mate, 10.0F, animal.method_5978());
        animal.method_5942().method_6335(mate, speed);
        timer++;
        if (timer >= 30 && animal.method_5858(mate) < 9.0) animal.method_24650((class_3218) animal.world, mate);
    }
}
