/*
 * Steers a wolf toward the nearest live dropped item of one item type found in its bounding box
 * grown by RANGE. The start check chooses and stores target, the start hook begins pathing to it,
 * each tick keeps looking at it and re-paths once navigation goes idle, and the stop hook clears
 * target and halts navigation. The goal continues only while target lives, the wolf is not a Beast
 * and the distance stays under the limit.
 */
package ixveren.java;

import java.util.EnumSet;
import java.util.List;

import net.minecraft.class_1352;
import net.minecraft.class_1493;
import net.minecraft.class_1542;
import net.minecraft.class_1802;

/**
 * Wolves path toward the nearest dropped rotten flesh within range.
 * Beasts never use this goal.
 */
public class WolfSeekRottenFleshGoal extends class_1352 {

    private static final double RANGE          = 16.0;
    private static final double SPEED          = 1.1;
    private static final int    SEARCH_INTERVAL = 20;

    private final class_1493 wolf;
    private class_1542 target;
    private int searchCooldown;

    public WolfSeekRottenFleshGoal(class_1493 wolf) {
        this.wolf = wolf;
        this.method_6265(EnumSet.of(class_1352.class_4134.field_18405));
    }

    @Override
    public boolean method_6264() {
        // Never for Beasts.
        if (TheBeast.isBeast(wolf) || wolf.method_24345()) return false;
        // After a search sets 20, the next 20 calls return false, so a search runs on every 21st
        // call; the early return above leaves the count untouched.
        if (searchCooldown-- > 0) return false;
        searchCooldown = SEARCH_INTERVAL;

        List<class_1542> found = wolf.method_37908().method_8390(class_1542.class,
            wolf.method_5829().method_1014(RANGE),
            e -> e.method_5805() && e.method_6983().method_31574(class_1802.field_8511));

        if (found.isEmpty()) return false;
        target = found.stream()
            .min((a, b) -> Double.compare(wolf.method_5858(a), wolf.method_5858(b)))
            .orElse(null);
        return target != null;
    }

    @Override
    public boolean method_6266() {
        // 256.0 equals RANGE squared, 16.0 times 16.0.
        return target != null && target.method_5805() && !TheBeast.isBeast(wolf)
            && wolf.method_5858(target) < 256.0;
    }

    @Override
    public void method_6269() {
        if (target != null) wolf.method_5942().method_6335(target, SPEED);
    }

    @Override
    public void method_6270() {
        target = null;
        wolf.method_5942().method_6340();
    }

    @Override
    public void method_6268() {
        if (target == null) return;
        wolf.method_5988().method_6226(target, 10.0f, wolf.method_5978());
        if (wolf.method_5942().method_6357()) {
            wolf.method_5942().method_6335(target, SPEED);
        }
    }
}
