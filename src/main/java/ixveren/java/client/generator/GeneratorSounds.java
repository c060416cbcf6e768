package ixveren.java.client.generator;

import ixveren.java.generator.GeneratorBlock;
import ixveren.java.generator.GeneratorContent;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1101;
import net.minecraft.class_1113;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_310;
import net.minecraft.class_3419;

/**
 * Client-driven looping generator sound.
 *
 * <p>Uses a watchdog approach — once past a short grace period the
 * sound is checked for dropout and restarted if it stopped. Tracked
 * sounds are forgotten whenever the level changes.
 */
@Environment(EnvType.CLIENT)
public final class GeneratorSounds {
    private GeneratorSounds() {
    }

    private static final Map<class_2338, Loop> ACTIVE = new HashMap<>();
    private static class_1937 trackedLevel;

    /**
     * Ticks after a start during which the loop is trusted without
     * asking the sound manager whether it is still playing.
     */
    private static final int START_GRACE_TICKS = 10;

    /**
     * Per-tick check. It starts a new {@link Loop} when the generator
     * becomes running and, after the grace period, verifies that the
     * client still holds the sound.
     */
    public static void tick(class_1937 level, class_2338 pos) {
        // Clear stale entries when the world changes.
        if (level != trackedLevel) {
            // Clearing only forgets loops. A loop still playing stops itself when its own check of
            // its level sees no running generator.
            ACTIVE.clear();
            trackedLevel = level;
        }

        class_2680 state = level.method_8320(pos);
        boolean running = state.method_26204() instanceof GeneratorBlock
                && GeneratorBlock.isRunning(state);
        Loop existing = ACTIVE.get(pos);
        if (!running) {
            if (existing != null) {
                ACTIVE.remove(pos);
                // Let Loop.method_16896() self-stop on the next client tick.
            }
            return;
        }

        // Sound still holding? (grace check avoids a false restart right
        // after we kick off a new sound).
        if (existing != null && stillGoing(existing)) {
            // Counts only ticks where the loop is trusted. After 10 of them, every tick asks the
            // sound manager.
            existing.watchdog++;
            return;
        }

        // New start (or restart after dropout).
        if (GeneratorContent.GENERATOR_LOOP == null) return;
        Loop loop = new Loop(level, pos.method_10062());
        // Reached only when the old loop is done, or past its grace and not playing, so replacing
        // its entry drops nothing that is trusted.
        ACTIVE.put(pos.method_10062(), loop);
        class_310.method_1551().method_1483().method_4873(loop);
    }

    private static boolean stillGoing(Loop loop) {
        // A loop that has stopped itself is never trusted, even inside the grace period.
        if (loop.method_4793()) return false;
        if (loop.watchdog < START_GRACE_TICKS) return true;
        return class_310.method_1551().method_1483().method_4877(loop);
    }

    @Environment(EnvType.CLIENT)
    private static final class Loop extends class_1101 {
        private final class_1937 level;
        private final class_2338 pos;
        private int watchdog;

        private Loop(class_1937 level, class_2338 pos) {
            super(GeneratorContent.GENERATOR_LOOP, class_3419.field_15245, class_1113.method_43221());
            this.level = level;
            this.pos = pos;
            this.field_5446 = true;
            this.field_5451 = 0;
            this.field_5442 = 1.0F;
            this.field_5441 = 1.0F;
            // The sound sits at the block centre: block (10, 64, -3) plays at (10.5, 64.5, -2.5).
            this.field_5439 = pos.method_10263() + 0.5;
            this.field_5450 = pos.method_10264() + 0.5;
            this.field_5449 = pos.method_10260() + 0.5;
        }

        @Override
        public void method_16896() {
            // The loop checks the block itself, so it stops even after being dropped from ACTIVE
            // or after a level change.
            class_2680 state = level.method_8320(pos);
            boolean stillRunning = state.method_26204() instanceof GeneratorBlock
                    && GeneratorBlock.isRunning(state);
            if (!stillRunning) {
                method_24876();
            }
        }
    }
}
