package ixveren.java.soulcatcher;

import ixveren.java.BetterThanWolvesTilling;

import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2378;
import net.minecraft.class_2398;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3620;
import net.minecraft.class_4970;
import net.minecraft.class_7706;
import net.minecraft.class_7923;

/**
 * The Soul Catcher: a block that swallows a spirit about to possess a creature
 * near it, so the possession never happens (see possession/Possession#possess).
 */
public final class SoulCatcher {

    public static class_2248 BLOCK;
    public static class_1792 ITEM;

    /** How far from the would-be host, in blocks along each axis, a catcher reaches. */
    private static final int CATCH_RANGE = 8;

    private SoulCatcher() {}

    public static void register() {
        BLOCK = class_2378.method_10230(class_7923.field_41175, BetterThanWolvesTilling.id("soul_catcher"),
                new class_2248(class_4970.class_2251.method_9637()
                        .method_31710(class_3620.field_15978)
                        .method_9632(2.0F)
                        .method_22488()));
        ITEM = class_2378.method_10230(class_7923.field_41178, BetterThanWolvesTilling.id("soul_catcher"),
                new class_1747(BLOCK, new class_1792.class_1793()));

        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40197).register(entries -> entries.method_45421(ITEM));

        BetterThanWolvesTilling.LOGGER.info("[{}] Soul Catcher registered - spirits released within {} blocks of one are swallowed.",
                "better-than-ocelots", CATCH_RANGE);
    }

    /**
     * True when a loaded catcher within {@link #CATCH_RANGE} of {@code pos} swallows the
     * spirit; the caller then cancels the possession.
     */
    public static boolean absorb(class_3218 world, class_2338 pos) {
        if (BLOCK == null) {
            return false;
        }
        for (class_2338 at : class_2338.method_10097(pos.method_10069(-CATCH_RANGE, -CATCH_RANGE, -CATCH_RANGE),
                pos.method_10069(CATCH_RANGE, CATCH_RANGE, CATCH_RANGE))) {
            // Never load a chunk just to look for a catcher.
            if (!world.method_22340(at) || !world.method_8320(at).method_27852(BLOCK)) {
                continue;
            }
            final double x = at.method_10263() + 0.5;
            final double y = at.method_10264() + 0.5;
            final double z = at.method_10260() + 0.5;
            world.method_14199(class_2398.field_23114, x, y, z, 8, 0.25, 0.25, 0.25, 0.02);
            world.method_8396(null, at, class_3417.field_14958, class_3419.field_15245, 1.0F, 1.0F);
            BetterThanWolvesTilling.LOGGER.debug("[{}] Soul Catcher at {} swallowed a spirit released at {}.",
                    "better-than-ocelots", at.method_10062(), pos);
            return true;
        }
        return false;
    }
}
