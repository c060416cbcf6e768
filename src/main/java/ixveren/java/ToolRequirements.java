package ixveren.java;

import net.minecraft.class_2248;
import net.minecraft.class_2680;
import net.minecraft.class_3481;
import net.minecraft.class_6862;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

/**
 * The block tag for blocks that need the correct tool, and a one-time diagnostic log
 * of the tags a block's harvest depends on.
 */
public final class ToolRequirements {
    private ToolRequirements() {}

    /** Block tag {@code needs_correct_tool}. */
    public static final class_6862<class_2248> NEEDS_CORRECT_TOOL = class_6862.method_40092(
            class_7924.field_41254, BetterThanWolvesTilling.id("needs_correct_tool"));

    /**
     * A static flag, reset only by a restart, so only one block's state is ever logged per launch.
     */
    private static boolean loggedOnce = false;

    /**
     * Logs the two flags that must both hold, once per launch.
     */
    public static void logOnce(class_2680 state) {
        // Only the first state passed in is logged. Later states are skipped, even for other
        // blocks.
        if (loggedOnce) {
            return;
        }
        loggedOnce = true;
        BetterThanWolvesTilling.LOGGER.info(
                "[{}] Tool requirement applied to {} - mineable/pickaxe={} needs_iron_tool={} "
                        + "(both must be true or the block can never be harvested; logged once per launch).",
                "better-than-ocelots",
                class_7923.field_41175.method_10221(state.method_26204()),
                state.method_26164(class_3481.field_33715),
                state.method_26164(class_3481.field_33718));
    }
}
