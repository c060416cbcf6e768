/*
 * Gates crop growth on light. States in the class_3481.field_20341 tag, except BWT hemp, count as
 * too dark below light 8. logOnce records the first blocked and the first allowed outcome per
 * launch.
 */
package ixveren.java;

import com.bwt.blocks.HempCropBlock;

import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3481;
import net.minecraft.class_7923;

public final class CropLight {

    public static final int MIN_CROP_LIGHT = 8;

    private CropLight() {}

    /**
     * One flag per outcome, set on first use and never cleared, so each message appears at most
     * once per run.
     */
    private static boolean loggedBlocked = false;
    private static boolean loggedGrown = false;

    public static boolean isLightGatedCrop(class_2680 state) {
        return state.method_26164(class_3481.field_20341) && !isHemp(state);
    }

    public static boolean tooDarkToGrow(class_2680 state, class_3218 level, class_2338 pos) {
        if (!isLightGatedCrop(state)) return false;
        return effectiveLight(level, pos) < MIN_CROP_LIGHT;
    }

    public static void logOnce(boolean blocked, class_2680 state, class_3218 level, class_2338 pos) {
        // Picks the flag matching the outcome, so a blocked log does not suppress the first
        // allowed one.
        if (blocked ? loggedBlocked : loggedGrown) return;
        if (blocked) loggedBlocked = true; else loggedGrown = true;
        BetterThanWolvesTilling.LOGGER.info(
                "[{}] Crop light gate (logged once per launch per outcome): {} at {} - light {} (need {}) -> {}.",
                "better-than-ocelots",
                class_7923.field_41175.method_10221(state.method_26204()),
                pos, effectiveLight(level, pos), MIN_CROP_LIGHT,
                blocked ? "BLOCKED, too dark" : "growing via CropGrowth");
    }

    /**
     * Reads the light at pos through method_22346, passing the level's method_8594 value, so the
     * result can vary over the day as well as with nearby light.
     */
    public static int effectiveLight(class_3218 level, class_2338 pos) {
        return level.method_22346(pos, level.method_8594());
    }

    private static boolean isHemp(class_2680 state) {
        return state.method_26204() instanceof HempCropBlock;
    }
}
