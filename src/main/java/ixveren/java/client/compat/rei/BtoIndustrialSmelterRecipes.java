/*
 * Builds the REI displays for the Industrial Smelter tab. registerAll goes through each item in
 * the CookTimes.OVEN_SLOW_SMELTING tag, asks BlastFurnaceLogic for its ingot, and adds a display
 * for every item that has one. It then adds a nugget display when that item is registered. Every
 * display is tagged BtoCategories.INDUSTRIAL_SMELTER, uses 6400 ticks and shares one lava fuel
 * ingredient. The category calls note to add a second line, whose wording depends on the inputs.
 */
package ixveren.java.client.compat.rei;

import ixveren.java.blastfurnace.BlastFurnaceLogic;
import ixveren.java.bucket.ObsidianBuckets;
import ixveren.java.fuel.CookTimes;
import ixveren.java.smelter.IndustrialSmelter;

import java.util.ArrayList;
import java.util.List;

import me.shedaniel.rei.api.client.registry.display.DisplayRegistry;
import me.shedaniel.rei.api.common.entry.EntryIngredient;
import me.shedaniel.rei.api.common.entry.EntryStack;
import me.shedaniel.rei.api.common.util.EntryStacks;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_6880;
import net.minecraft.class_7923;

/**
 * The Industrial Smelter's displays: each slow-smelting raw item to its ingot, plus the netherite
 * nugget recipe when that item is installed. All of them burn lava.
 */
@Environment(EnvType.CLIENT)
final class BtoIndustrialSmelterRecipes {
    private BtoIndustrialSmelterRecipes() {}

    /**
     * Both items are found by identifier at run time, so this code does not fail to load when
     * their mods are absent.
     */
    private static final class_2960 NETHERITE_NUGGET = class_2960.method_60655(
            "tough_environment",
            "netherite_nugget"
    );
    private static final class_2960 SOUL_URN = class_2960.method_60655("bwt", "soul_urn");

    static void registerAll(DisplayRegistry displays) {
        // Built once and shared by every display below.
        EntryIngredient fuel = lavaBuckets();
        for (class_6880<class_1792> entry : class_7923.field_41178.method_40286(CookTimes.OVEN_SLOW_SMELTING)) {
            class_1799 raw = new class_1799(entry.comp_349());
            class_1799 ingot = BlastFurnaceLogic.ingotFor(raw);
            // A raw item that BlastFurnaceLogic maps to an empty stack gets no display.
            if (ingot.method_7960()) {
                continue;
            }
            // 6400 is the same tick count the category uses as its fallback for this tab.
            displays.add(new BtoRecipeDisplay(
                    BtoCategories.INDUSTRIAL_SMELTER,
                    List.of(EntryIngredient.of(EntryStacks.of(raw))),
                    List.of(EntryIngredient.of(EntryStacks.of(ingot))),
                    0, 6400, CookTimes.FasterStation.NONE, fuel));
        }

        // The soul urn input is only shown when that item is installed.
        if (class_7923.field_41178.method_10250(NETHERITE_NUGGET)) {
            class_1792 nugget = class_7923.field_41178.method_10223(NETHERITE_NUGGET);
            List<EntryIngredient> inputs = new ArrayList<>();
            inputs.add(EntryIngredient.of(EntryStacks.of(class_1802.field_22021)));
            // The second input is added only when the soul urn identifier is registered; otherwise
            // the recipe shows a single input.
            if (class_7923.field_41178.method_10250(SOUL_URN)) {
                inputs.add(EntryIngredient.of(EntryStacks.of(class_7923.field_41178.method_10223(SOUL_URN))));
            }
            // A nugget count of 1 and a count of 2 are given as alternatives in one output slot.
            displays.add(new BtoRecipeDisplay(
                    BtoCategories.INDUSTRIAL_SMELTER,
                    inputs,
                    List.of(EntryIngredient.of(List.of(
                            EntryStacks.of(new class_1799(nugget, 1)),
                            EntryStacks.of(new class_1799(nugget, 2))))),
                    0, 6400, CookTimes.FasterStation.NONE, fuel));
        }
    }

    /**
     * The extra note under a display: the batch time at 16 urns, worded for the nugget recipe when
     * its input is present.
     */
    static class_2561 note(BtoRecipeDisplay display) {
        // Checks each stack of each input and returns on the first match, the nugget recipe's
        // first input.
        for (EntryIngredient input : display.getInputEntries()) {
            for (EntryStack<?> stack : input) {
                if (stack.getValue() instanceof class_1799 item && item.method_31574(class_1802.field_22021)) {
                    return class_2561.method_43470(CookTimes.formatted(
                            IndustrialSmelter.batchDuration(16, true)) + " at 16 soul urns");
                }
            }
        }
        // Any display without that input is a raw-to-ingot display and uses the non-nugget batch
        // time.
        return class_2561.method_43470("2x infused, "
                + CookTimes.formatted(IndustrialSmelter.batchDuration(16, false)) + " at 16 urns");
    }

    /** Lava, from the vanilla bucket and the obsidian one when it is available. */
    private static EntryIngredient lavaBuckets() {
        List<EntryStack<?>> buckets = new ArrayList<>();
        buckets.add(EntryStacks.of(class_1802.field_8187));
        // The obsidian bucket is added after the vanilla bucket, and only when it is non-null.
        if (ObsidianBuckets.LAVA != null) {
            buckets.add(EntryStacks.of(ObsidianBuckets.LAVA));
        }
        return EntryIngredient.of(buckets);
    }
}
