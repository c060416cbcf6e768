package ixveren.java.fuel;

import ixveren.java.BetterThanWolvesTilling;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_6862;
import net.minecraft.class_7924;
import net.minecraft.class_9334;

/**
 * Cook times, in ticks, for the oven and the stations that cook faster.
 */
public final class CookTimes {

    /**
     * At 20 ticks per second, 4800 ticks is 240 s, which is 4:00.
     */
    public static final int CAMPFIRE = 4800; // 4:00

    public static final int OVEN_FOOD = 1600; // 1:20.
    /**
     * This is 8 × OVEN_FOOD. The blast furnace takes half of this and the smoker half of
     * OVEN_FOOD.
     */
    public static final int OVEN_SMELTING = 12800; // 10:40.
    public static final int SMOKER_FOOD = 800; // 0:40.
    public static final int BLAST_FURNACE = 6400; // 5:20.

    private CookTimes() {
    }

    // Items the oven smelts slowly.
    public static final class_6862<class_1792> OVEN_SLOW_SMELTING = class_6862.method_40092(class_7924.field_41197, BetterThanWolvesTilling.id("oven_slow_smelting"));

    /**
     * Oven cook time for the stack being cooked: slow-smelting items take
     * {@link #OVEN_SMELTING}, everything else {@link #OVEN_FOOD}.
     */
    public static int ovenTicksFor(class_1799 cooking) {
        // A null or empty stack gets OVEN_FOOD.
        if (cooking != null && !cooking.method_7960() && cooking.method_31573(CookTimes.OVEN_SLOW_SMELTING)) {
            return OVEN_SMELTING;
        }
        return OVEN_FOOD;
    }

    public enum FasterStation {
        /**
         * NONE carries 0 ticks and a null key, so callers must check for NONE before using either.
         */
        NONE(0, null),

        SMOKER(SMOKER_FOOD, "block.self_sustainable.smoker_brick"),

        BLAST_FURNACE(CookTimes.BLAST_FURNACE, "block.better-than-ocelots.blast_furnace_brick");

        private final int ticks;
        private final String translationKey;

        FasterStation(int ticks, String translationKey) {
            this.ticks = ticks;
            this.translationKey = translationKey;
        }

        public int ticks() {
            return ticks;
        }

        /** null for NONE. */
        public String translationKey() {
            return translationKey;
        }
    }

    /**
     * The faster station for a stack: the blast furnace for slow-smelting
     * items, the smoker for food, otherwise none.
     */
    public static FasterStation fasterStationFor(class_1799 input) {
        if (input == null || input.method_7960()) {
            return FasterStation.NONE;
        }
        // The tag is checked before the food test, so a tagged stack that is also food goes to the
        // blast furnace.
        if (input.method_31573(CookTimes.OVEN_SLOW_SMELTING)) {
            return FasterStation.BLAST_FURNACE;
        }
        // Any stack carrying this component goes to the smoker.
        if (input.method_57824(class_9334.field_50075) != null) {
            return FasterStation.SMOKER;
        }
        return FasterStation.NONE;
    }

    /** Ticks as m:ss, rounded to whole seconds - "5:20" for 6400 ticks. */
    public static String formatted(int ticks) {
        // Rounds half up: 6400 ticks is 320 s ("5:20"), and 30 ticks is 1.5 s, which rounds to 2
        // ("0:02"). Minutes are not capped, so 72000 ticks prints "60:00".
        int seconds = Math.round(ticks / 20f);
        return String.format("%d:%02d", seconds / 60, seconds % 60);
    }
}
