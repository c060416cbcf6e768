package ixveren.java.hunger;

import ixveren.java.ModAttachments;

import net.minecraft.class_1472;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

/**
 * Wool regrowth for sheared sheep. Instead of regrowing by eating grass, a sheared adult
 * sheep that is {@link AnimalHunger#isFullyFed fully fed} and not wearing a breeding
 * harness accumulates one tick at a time in {@link ModAttachments#SHEEP_WOOL_COUNT}; at
 * {@link #FULL_WOOL_ACCUMULATION} the whole coat regrows at once and the fleece returns to
 * the sheep's natural color (see {@link HardcoreSheep#restoreNaturalColor}).
 */
public final class SheepWool {

    /** Ticks of accumulation before a sheared sheep's wool regrows. */
    public static final int FULL_WOOL_ACCUMULATION = 24000;

    private SheepWool() {
    }

    /**
     * Advances wool regrowth for a sheared, adult, fully fed sheep that isn't wearing a
     * breeding harness.
     *
     * @return 1 if the sheep accumulated regrowth this tick, otherwise 0
     */
    public static int tickWoolRegrowth(class_1472 sheep) {
        // A failed condition pauses accumulation without resetting it, so a sheep that becomes
        // hungry keeps its progress.
        if (!(sheep.method_6629()) || sheep.method_6109() || !AnimalHunger.isFullyFed(sheep)
                || BreedingHarness.isWearing(sheep)) {
            return 0;
        }
        int count = sheep.getAttachedOrElse(ModAttachments.SHEEP_WOOL_COUNT, 0) + 1;
        // At one per tick, 24000 ticks is 20 minutes of game time.
        if (count >= FULL_WOOL_ACCUMULATION) {
            // The counter restarts at 0 so the next shearing begins a fresh cycle.
            sheep.setAttached(ModAttachments.SHEEP_WOOL_COUNT, 0);
            sheep.method_6635(false);
            HardcoreSheep.restoreNaturalColor(sheep);
            sheep.method_37908().method_8396(null, sheep.method_24515(),
                    class_3417.field_14603, class_3419.field_15254, 1.0F, 1.2F);
        } else {
            sheep.setAttached(ModAttachments.SHEEP_WOOL_COUNT, count);
        }
        return 1;
    }

    /** Marks the sheep as sheared and resets its regrowth progress. */
    public static void loseWool(class_1472 sheep) {
        // Progress resets even for an already sheared sheep, so any wool loss restarts the 24000
        // count.
        if (!(sheep.method_6629())) sheep.method_6635(true);
        sheep.setAttached(ModAttachments.SHEEP_WOOL_COUNT, 0);
    }
}
