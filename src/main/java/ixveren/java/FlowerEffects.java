/*
 * Applies two flower effects to mobs near players once every 20 server ticks. Each alive mob
 * within 48 blocks of a player is checked per player, so a mob near two players is handled twice
 * in one scan. A torchflower within 8 blocks sets the mob on fire for 5 seconds. A pitcher plant
 * within 16 blocks draws class_1569 mobs to it when they have no live target, and one that touches
 * the plant breaks it. Both effects search the same cube around the mob with findNear.
 */
package ixveren.java;

import java.util.function.Predicate;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1569;
import net.minecraft.class_1657;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2320;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2680;
import net.minecraft.class_2756;
import net.minecraft.class_3218;
import net.minecraft.class_8153;

public final class FlowerEffects {
    private FlowerEffects() {}

    private static final int TORCHFLOWER_RADIUS = 8;

    private static final int PITCHER_RADIUS = 16;
    private static final int BURN_SECONDS = 5;
    private static final int SCAN_INTERVAL = 20;

    private static final double PLAYER_RANGE = 48.0;

    public static void register() {
        ServerTickEvents.END_SERVER_TICK.register(server -> {
            // Uses the server tick counter, so all levels are scanned on the same tick, once per
            // second at 20 ticks per second.
            if (server.method_3780() % SCAN_INTERVAL != 0) return;
            for (class_3218 level : server.method_3738()) tickLevel(level);
        });
        BetterThanWolvesTilling.LOGGER.info(
                "[{}] Torchflower and Pitcher Plant effects registered - "
                        + "torchflowers burn mobs within {} blocks (sniffers exempt), pitcher plants lure hostiles within {}.",
                "better-than-ocelots", TORCHFLOWER_RADIUS, PITCHER_RADIUS);
    }

    private static void tickLevel(class_3218 level) {
        for (class_1657 player : level.method_18456()) {
            // The box is the player's bounding box grown by 48 on every side; only mobs passing
            // method_5805 are returned.
            class_238 box = player.method_5829().method_1014(PLAYER_RANGE);
            for (class_1308 mob : level.method_8390(class_1308.class, box, class_1309::method_5805)) {
                torchflowerTick(level, mob);
                pitcherTick(level, mob);
            }
        }
    }

    private static void torchflowerTick(class_3218 level, class_1308 mob) {
        // class_8153 mobs and mobs for which method_5753 is true are never set on fire.
        if (mob instanceof class_8153) return;
        if (mob.method_5753()) return;
        if (findNear(level, mob, TORCHFLOWER_RADIUS, FlowerEffects::isTorchflower) == null) return;
        mob.method_5639(BURN_SECONDS);
    }

    private static boolean isTorchflower(class_2680 state) {
        return state.method_27852(class_2246.field_42734);
    }

    private static void pitcherTick(class_3218 level, class_1308 mob) {
        if (!(mob instanceof class_1569)) return;
        class_2338 found = findNear(level, mob, PITCHER_RADIUS, FlowerEffects::isPitcherPlant);
        if (found == null) return;

        // The search may hit either half, so the position is moved to the lower half before
        // building the touch box and the lure point.
        class_2338 plant = lowerHalf(level, found);

        // A hostile touching either half of the plant destroys it.
        class_238 reach = new class_238(plant)
                .method_991(new class_238(plant.method_10084()))
                .method_1014(0.15);
        if (mob.method_5829().method_994(reach)) {
            destroyPitcher(level, plant);
            return;
        }

        class_1309 target = mob.method_5968();
        // A mob with a live target keeps chasing it instead of being lured.
        if (target != null && target.method_5805()) return;
        // Aims at the centre of the lower block's top face area, x and z offset by 0.5, with speed
        // 1.0.
        mob.method_5942().method_58160(
                plant.method_10263() + 0.5, plant.method_10264(), plant.method_10260() + 0.5, 0, 1.0);
    }

    private static class_2338 lowerHalf(class_3218 level, class_2338 pos) {
        class_2680 state = level.method_8320(pos);
        // Only a state whose half property equals field_12609 is moved down one block; any other
        // state is returned as is.
        if (state.method_28498(class_2320.field_10929)
                && state.method_11654(class_2320.field_10929) == class_2756.field_12609) {
            return pos.method_10074();
        }
        return pos;
    }

    private static boolean isPitcherPlant(class_2680 state) {
        return state.method_27852(class_2246.field_43229);
    }

    private static void destroyPitcher(class_3218 level, class_2338 lower) {
        class_2680 state = level.method_8320(lower);
        // Level event 2001 is sent with the state's raw id before removal, while the state is
        // still readable. The lower half is then removed with false, so it drops nothing.
        level.method_20290(2001, lower, class_2248.method_9507(state));
        level.method_22352(lower, false);
        class_2338 upper = lower.method_10084();
        // The upper half is removed only if it is still a pitcher plant after the lower one goes.
        if (level.method_8320(upper).method_27852(class_2246.field_43229)) {
            level.method_22352(upper, false);
        }
    }

    /**
     * Scans a cube of side 2r+1: 4,913 positions at radius 8 and 35,937 at radius 16, per mob per
     * scan. It returns the first match in dy, dx, dz order starting from the lowest corner, not
     * the nearest one.
     */
    private static class_2338 findNear(class_3218 level, class_1308 mob, int radius,
                                       java.util.function.Predicate<class_2680> test) {
        class_2338 centre = mob.method_24515();
        class_2338.class_2339 cursor = new class_2338.class_2339();
        for (int dy = -radius; dy <= radius; dy++) {
            for (int dx = -radius; dx <= radius; dx++) {
                for (int dz = -radius; dz <= radius; dz++) {
                    cursor.method_10103(
                            centre.method_10263() + dx,
                            centre.method_10264() + dy,
                            centre.method_10260() + dz);
                    // Unloaded positions are skipped before their state is read.
                    if (level.method_8477(cursor) && test.test(level.method_8320(cursor))) {
                        // The cursor is mutable and reused, so an immutable copy is returned.
                        return cursor.method_10062();
                    }
                }
            }
        }
        return null;
    }
}
