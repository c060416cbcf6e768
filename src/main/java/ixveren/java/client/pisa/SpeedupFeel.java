package ixveren.java.client.pisa;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_310;
import net.minecraft.class_638;

/**
 * Client-side reading of the world tick rate as a speed multiplier relative
 * to vanilla's 20 ticks per second, smoothed per frame, plus a {@code 0..1}
 * intensity derived from it.
 */
@Environment(EnvType.CLIENT)
public final class SpeedupFeel {
    private SpeedupFeel() {}

    /** The vanilla tick rate; the speed multiplier is relative to this. */
    private static final float VANILLA_TICK_RATE = 20.0F;

    /** Fraction of the gap to the current raw speed that the displayed speed closes each frame. */
    private static final float SMOOTHING = 0.25F;

    /**
     * Starts at vanilla speed, so the first frame shows no jump. It is shared by every caller.
     */
    private static float smoothed = 1.0F;
    /**
     * Starts at -1 so the first call performs an update.
     */
    private static long lastFrame = -1L;

    /**
     * The level's tick rate relative to vanilla; {@code 1.0} at or below
     * vanilla speed and while no level is loaded, capped at {@code 3.0}.
     */
    public static float rawSpeed() {
        class_310 mc = class_310.method_1551();
        class_638 level = mc.field_1687;
        if (level == null) {
            return 1.0F;
        }
        // Example: a rate of 40 gives 2.0, and a rate of 80 is capped to 3.0.
        float rate = level.method_54719().method_54748();
        if (rate <= VANILLA_TICK_RATE) {
            return 1.0F;
        }
        // Cap at 3x.
        return Math.min(3.0F, rate / VANILLA_TICK_RATE);
    }

    /**
     * The multiplier actually displayed: {@link #rawSpeed} passed through a
     * short exponential filter, updated at most once per frame.
     */
    public static float speed() {
        long frame = class_310.method_1551().method_47600();
        // Repeated calls in one frame apply the filter once, so the rate of convergence depends on
        // the frame rate.
        if (frame != lastFrame) {
            lastFrame = frame;
            // Example: with the value at 1.0 and a raw speed of 3.0, successive frames read 1.5,
            // then 1.875, then about 2.156.
            smoothed += (rawSpeed() - smoothed) * SMOOTHING;
            // Snap to exactly 1.0 once close enough, so a settled world reads as vanilla speed.
            if (Math.abs(smoothed - 1.0F) < 0.001F) {
                smoothed = 1.0F;
            }
        }
        return smoothed;
    }

    /**
     * The distortion strength in {@code 0..1}: nothing at vanilla speed,
     * saturating at 3x.
     */
    public static float intensity() {
        // With these constants range is 2.0, so a speed of 2.0 gives 0.5 and a speed of 3.0 gives
        // 1.0.
        float range = VANILLA_TICK_RATE / VANILLA_TICK_RATE * 3.0F - 1.0F;
        if (range <= 0.0F) {
            return 0.0F;
        }
        // Clamped, so a smoothed speed below 1.0 still reads as 0.
        return Math.max(0.0F, Math.min(1.0F, (speed() - 1.0F) / range));
    }

}
