package ixveren.java.vines;

import ixveren.java.BetterThanWolvesTilling;

import net.minecraft.class_2248;
import net.minecraft.class_6862;
import net.minecraft.class_7924;

/**
 * Block tag of blocks (leaves) that vines may hang on even though they have
 * no collision shape.
 */
public final class VineAttachment {
    private VineAttachment() {}

    /**
     * Tag of blocks vines may hang on without a collision shape, with its id built by
     * BetterThanWolvesTilling.id.
     */
    public static final class_6862<class_2248> VINE_ATTACHABLE =
            class_6862.method_40092(class_7924.field_41254, BetterThanWolvesTilling.id("vine_attachable"));

    /**
     * Only logs. The tag exists once this class is initialised, through the static field above.
     */
    public static void register() {
        BetterThanWolvesTilling.LOGGER.info(
                "[{}] Vines may now hang on #{}:vine_attachable (leaves) even with no collision shape - placement, survival and spreading all route through one vanilla method.",
                "better-than-ocelots",
                "better-than-ocelots");
    }
}
