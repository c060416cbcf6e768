package ixveren.java.movement;

import ixveren.java.BetterThanWolvesTilling;

import net.minecraft.class_1297;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_6862;
import net.minecraft.class_7924;

/**
 * Data-driven ground speed: block tags decide how fast entities move over a
 * block. Layered ground (e.g. snow layers) takes the factor of the block
 * beneath it minus a fixed penalty, never going below a floor.
 */
public final class SoftGround {

    private SoftGround() {
    }

    /** Slow ground - 80% speed. */
    public static final class_6862<class_2248> SLOW_GROUND = tag("slow_ground");

    /** Ground that takes soul sand's own speed factor. */
    public static final class_6862<class_2248> SOUL_SAND_GROUND = tag("soul_sand_ground");

    /** Quick ground - 120% speed, unless also in {@link #NOT_HARD_GROUND}. */
    public static final class_6862<class_2248> HARD_GROUND = tag("hard_ground");

    /** Excludes blocks from {@link #HARD_GROUND}. */
    public static final class_6862<class_2248> NOT_HARD_GROUND = tag("not_hard_ground");

    public static final class_6862<class_2248> LAYERED_GROUND = tag("layered_ground");

    /**
     * A fixed constant. Tags decide which blocks get it, but /reload cannot change the value.
     */
    public static final float SLOW_GROUND_FACTOR = 0.80F;

    public static final float HARD_GROUND_FACTOR = 1.20F;

    /** Subtracted from the factor of the block under layered ground. */
    public static final float LAYER_PENALTY = 0.20F;

    /** Lowest factor layered ground can give. */
    public static final float LAYER_FLOOR = 0.20F;

    /** No opinion - nothing scaled. */
    private static final float NO_OPINION = Float.NaN;

    private static class_6862<class_2248> tag(String path) {
        return class_6862.method_40092(class_7924.field_41254, BetterThanWolvesTilling.id(path));
    }

    /** Soul sand's own velocity multiplier. */
    public static float soulSandFactor() {
        // Read on every call, so this follows whatever soul sand's own multiplier is at the time.
        return class_2246.field_10114.method_23349();
    }

    private static boolean hasOpinion(float factor) {
        return !Float.isNaN(factor);
    }

    /** The speed factor for the ground an entity is in or standing on, 1.0 -
     * nothing scaled - when neither is tagged. */
    public static float factorFor(class_1297 entity) {
        class_1937 level = entity.method_37908();

        // The block the entity is inside is checked first and wins. That way a snow layer the feet
        // sink into counts before the block under it.
        float inside = factorAt(level, entity.method_24515());
        if (hasOpinion(inside)) {
            return inside;
        }

        // Fall back to the block the entity is stepping on.
        float below = factorAt(level, entity.method_23314());
        // Untagged in both places means the speed is left unscaled.
        return hasOpinion(below) ? below : 1.0F;
    }

    private static float factorAt(class_1937 level, class_2338 pos) {
        class_2680 state = level.method_8320(pos);

        // A layered block's own tags are ignored; its factor comes from the block below it.
        // Examples: over slow ground 0.80 - 0.20 = 0.60, over untagged ground 1.0 - 0.20 = 0.80,
        // over hard ground 1.20 - 0.20 = 1.00.
        if (state.method_26164(LAYERED_GROUND)) {
            // plainFactor does not check LAYERED_GROUND. So a layer stacked on another layer reads
            // the lower layer as untagged (0.80), and penalties never compound.
            float under = plainFactor(level.method_8320(pos.method_10074()));
            return Math.max(LAYER_FLOOR, (hasOpinion(under) ? under : 1.0F) - LAYER_PENALTY);
        }

        return plainFactor(state);
    }

    /** A block's own factor from its tags; a NOT_HARD_GROUND entry wins over
     * HARD_GROUND. */
    private static float plainFactor(class_2680 state) {
        // Order sets priority when a block has several tags: soul sand first, then slow, then
        // hard. NOT_HARD_GROUND only cancels the hard tag.
        if (state.method_26164(SOUL_SAND_GROUND)) {
            return soulSandFactor();
        }

        if (state.method_26164(SLOW_GROUND)) {
            return SLOW_GROUND_FACTOR;
        }

        if (state.method_26164(HARD_GROUND) && !state.method_26164(NOT_HARD_GROUND)) {
            return HARD_GROUND_FACTOR;
        }

        return NO_OPINION;
    }

    /**
     * Only logs. Tag membership is looked up on every query, so there is nothing to install.
     */
    public static void register() {
        BetterThanWolvesTilling.LOGGER.info(
                "[{}] Ground speed registered for all living entities - hard {}%, slow {}%, mud {}% (soul sand's own), snow layers = the block under them minus {} points. All five sets are block tags; /reload retunes them.",
                "better-than-ocelots",
                Math.round(HARD_GROUND_FACTOR * 100),
                Math.round(SLOW_GROUND_FACTOR * 100),
                Math.round(soulSandFactor() * 100),
                Math.round(LAYER_PENALTY * 100));
    }
}
