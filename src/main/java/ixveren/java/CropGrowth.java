/*
 * Advances crops through their ages on random ticks. Fractional progress is kept in a 0–15
 * GROWTH_PROGRESS block-state property, so one stage takes several successful ticks. tickCrop is
 * the main path, and tickCropNoProgress is a fallback that steps whole stages. Both stop at
 * maturity, in low light or under weeds. Both scale their odds by TrimGreenThumb's multiplier and,
 * when btwr_sl is loaded, by the soil below, and both notify that soil when the last age is
 * reached.
 */
package ixveren.java;

import ixveren.java.trim.TrimGreenThumb;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_2302;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_2758;
import net.minecraft.class_3218;
import net.minecraft.class_5819;

import org.btwr.shared_library.api.block.interfaces.added.BlockAdded;

public final class CropGrowth {
    private CropGrowth() {}

    public static final class_2758 GROWTH_PROGRESS = class_2758.method_11867("growth_progress", 0, 15);

    private static final int TOTAL_PROGRESS_TARGET = 42;
    private static final float PROGRESS_TICK_CHANCE = 0.28F;
    private static final float MEAN_TICKS_TO_MATURITY = 150.0F;
    public static final int MIN_MAX_AGE_FOR_FALLBACK = 3;

    public static void tickCrop(class_2302 crop, class_3218 level, class_2338 pos, class_5819 random) {
        class_2680 state = level.method_8320(pos);
        // States without GROWTH_PROGRESS are left untouched here.
        if (!state.method_28498(GROWTH_PROGRESS)) return;

        int age = crop.method_9829(state);
        int maxAge = crop.method_9827();
        // Returning at maturity also keeps maxAge above zero before the division that computes
        // progressPerStage.
        if (age >= maxAge) return;

        if (CropLight.effectiveLight(level, pos) < CropLight.MIN_CROP_LIGHT) return;

        if (Weeds.blocksGrowthAbove(level, pos)) return;

        float wild = TrimGreenThumb.growthMultiplier(level, pos);
        // With both multipliers at 1 the chance is 0.28, so 28% of ticks gain a point. A combined
        // multiplier of 4 gives 1.12: one sure point plus a 12% chance of a second.
        float chance = PROGRESS_TICK_CHANCE * wild * soilMultiplier(level, pos, crop);
        // Whole part is guaranteed progress; the fractional part is rolled.
        int gained = (int) chance;
        if (random.method_43057() < chance - gained) gained += 1;

        if (gained == 0) return;

        // Spreads 42 points over the stages. maxAge 7 gives 6 per stage and maxAge 3 gives 14;
        // maxAge 1 would need 42 and is capped at 15. At 0.28 points per tick, 42 points take 150
        // ticks on average.
        int progressPerStage = Math.min(15, Math.max(1, TOTAL_PROGRESS_TARGET / maxAge));
        int progress = state.method_11654(GROWTH_PROGRESS) + gained;
        if (progress >= progressPerStage) {
            class_2680 grown = crop.method_9828(age + 1);
            // Leftover progress carries into the next stage, clamped to 15. The final stage gets
            // none.
            if (age + 1 < maxAge && grown.method_28498(GROWTH_PROGRESS)) {
                grown = grown.method_11657(GROWTH_PROGRESS, Math.min(15, progress - progressPerStage));
            }
            level.method_8652(pos, grown, 3);
            if (age + 1 >= maxAge) {
                notifySoilOfFullGrowth(level, pos, crop);
            }
        } else {
            level.method_8652(pos, state.method_11657(GROWTH_PROGRESS, progress), 3);
        }
    }

    /**
     * Read once when the class loads; when false, the soil multiplier is 1 and no soil
     * notification is sent.
     */
    private static final boolean BTWR_SL =
            net.fabricmc.loader.api.FabricLoader.getInstance().isModLoaded("btwr_sl");

    private static float soilMultiplier(class_3218 level, class_2338 pos, class_2302 crop) {
        if (!BTWR_SL) return 1.0F;
        return soil(level, pos).btwr$getPlantGrowthOnMultiplier(level, pos.method_10074(), crop);
    }

    /**
     * Only reached when BTWR_SL is true. The cast assumes the block below implements BlockAdded.
     */
    private static org.btwr.shared_library.api.block.interfaces.added.BlockAdded soil(
            class_3218 level, class_2338 pos) {
        return (org.btwr.shared_library.api.block.interfaces.added.BlockAdded)
                level.method_8320(pos.method_10074()).method_26204();
    }

    private static void notifySoilOfFullGrowth(class_3218 level, class_2338 pos, class_2302 crop) {
        if (BTWR_SL) soil(level, pos).btwr$notifyOfFullStagePlantGrowthOn(level, pos.method_10074(), crop);
    }


    public static void tickCropNoProgress(class_2302 crop, class_3218 level, class_2338 pos, class_5819 random) {
        class_2680 state = level.method_8320(pos);
        int age = crop.method_9829(state);
        int maxAge = crop.method_9827();
        // Crops with fewer than three ages never advance here.
        if (age >= maxAge || maxAge < MIN_MAX_AGE_FOR_FALLBACK) return;
        if (CropLight.effectiveLight(level, pos) < CropLight.MIN_CROP_LIGHT) return;

        if (Weeds.blocksGrowthAbove(level, pos)) return;
        float wild = TrimGreenThumb.growthMultiplier(level, pos);
        // Each success is a whole stage, so maxAge/150 per tick averages maxAge stages in 150
        // ticks. For maxAge 7 at multiplier 1 that is about 4.7% per tick.
        float chancePerTick = Math.min(1.0F,
                (maxAge / MEAN_TICKS_TO_MATURITY) * wild * soilMultiplier(level, pos, crop));
        if (random.method_43057() >= chancePerTick) return;
        level.method_8652(pos, crop.method_9828(age + 1), 3);
        if (age + 1 >= maxAge) notifySoilOfFullGrowth(level, pos, crop);
    }
}
