/*
 * Post-processes the recipe manager's two recipe collections once loading finishes. Tool-crafting
 * extended shapeless recipes whose result count is exactly 4 are rebuilt with a count of 2, and
 * when no bark drop exists a dust_saw drop is cut to one. A second pass swaps sturdy_trees
 * dust_saw for bwt saw_dust in any extended shapeless recipe. Both passes record old-to-new holder
 * pairs in one shared map, which is applied to the by-name map and the by-type multimap together.
 * Finally the bwt saw bucket of the type index is rebuilt from the by-name map.
 */
package ixveren.java.mixin.btwrsl;

import ixveren.java.BetterThanWolvesTilling;

import com.bwt.recipes.BwtRecipes;
import com.bwt.recipes.saw.SawRecipe;
import com.google.common.collect.HashMultimap;
import com.google.common.collect.Multimap;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1856;
import net.minecraft.class_1863;
import net.minecraft.class_2371;
import net.minecraft.class_2960;
import net.minecraft.class_3300;
import net.minecraft.class_3695;
import net.minecraft.class_3956;
import net.minecraft.class_7923;
import net.minecraft.class_8786;

import org.btwr.shared_library.recipe.ExtendedShapelessRecipe;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * After recipes are loaded, halves btwr_sl's {@code *_tool_crafting} plank recipes (4 planks become 2;
 * without a bark drop, the sawdust drop is cut to one), swaps {@code sturdy_trees:dust_saw} for
 * {@code bwt:saw_dust}, and rebuilds the {@code bwt:saw} type index.
 */
@Mixin(class_1863.class)
public abstract class RecipeManagerPlanksMixin {

    /**
     * Shadowed recipe-by-id map; this class replaces it wholesale instead of editing it in place.
     */
    @Shadow
    private Map<class_2960, class_8786<?>> field_36308;

    /**
     * Shadowed recipe-by-type index, kept in step with field_36308 so both views hold the same
     * holder object for each recipe.
     */
    @Shadow
    private Multimap<class_3956<?>, class_8786<?>> field_51481;

    /**
     * Injected at TAIL of the method that receives the parsed recipe JSON map, so the scan works
     * on whatever that method left in the shadowed fields.
     */
    @Inject(method = "method_20705", at = @At("TAIL"))
    private void btwo$halvePlanksFromAxeAndLog(Map<class_2960, JsonElement> map, class_3300 resourceManager, class_3695 profiler, CallbackInfo ci) {
        if (!FabricLoader.getInstance().isModLoaded("btwr_sl")) return;

        // Old -> new holders; applied to both field_36308 (by name) and field_51481 (by type).
        Map<class_8786<?>, class_8786<?>> replacements = new HashMap<>();

        // Counts recipes that pass the type, count and name filters, including any that later
        // throw, so the summary log can set it against replacements.size().
        int candidates = 0;
        for (Map.Entry<class_2960, class_8786<?>> entry : field_36308.entrySet()) {
            class_8786<?> holder = entry.getValue();
            if (!(holder.comp_1933() instanceof ExtendedShapelessRecipe recipe)) continue;

            class_1799 result = recipe.getResult();
            // Example: a recipe yielding 4 planks passes this test, while one yielding 3 or 8 is
            // left alone.
            if (result.method_7947() != 4) continue;
            if (!entry.getKey().method_12832().endsWith("_tool_crafting")) continue;

            candidates++;
            try {
                class_2371<class_1799> additionalDrops = recipe.getAdditionalDrops();

                boolean hasBark = false;
                // Uses the same path-contains-"bark" test as the axe bark lookup, so halving and
                // bark dropping agree on which recipes have bark.
                for (class_1799 d : additionalDrops) {
                    class_2960 dropId = class_7923.field_41178.method_10221(d.method_7909());
                    if (dropId != null && dropId.method_12832().contains("bark")) {
                        hasBark = true; break;
                    }
                }

                // Diagnostic: log per-recipe bark presence and drop contents
                StringBuilder dropsLog = new StringBuilder();
                for (class_1799 d : additionalDrops) {
                    class_2960 dropId = class_7923.field_41178.method_10221(d.method_7909());
                    dropsLog.append(dropId).append("x").append(d.method_7947()).append(' ');
                }
                BetterThanWolvesTilling.LOGGER.info(
                    "[better-than-ocelots] btwr_sl plank recipe {}: result={}x{}, bark={}, drops=[{}]",
                    entry.getKey(), class_7923.field_41178.method_10221(result.method_7909()),
                    result.method_7947(), hasBark, dropsLog.toString().trim()
                );

                // With bark present, the original drop list is reused as it is, without being
                // copied.
                class_2371<class_1799> processedDrops = additionalDrops;
                if (!hasBark) {
                    // Without bark, a multi-item dust_saw drop is cut to a single item
                    class_2371<class_1799> halvedDrops = class_2371.method_10211();
                    for (class_1799 d : additionalDrops) {
                        class_2960 dropId = class_7923.field_41178.method_10221(d.method_7909());
                        // Matches on the path only, so a dust_saw item from any namespace
                        // qualifies; for example, a 2x dust_saw drop becomes 1x, while a 1x drop
                        // is copied unchanged.
                        if (dropId != null && dropId.method_12832().equals("dust_saw") && d.method_7947() > 1) {
                            class_1799 half = d.method_7972();
                            half.method_7939(1);
                            halvedDrops.add(half);
                        } else {
                            halvedDrops.add(d.method_7972());
                        }
                    }
                    processedDrops = halvedDrops;
                }

                class_1799 halvedPlanks = result.method_7972();
                // Example: a 4-plank result becomes a copy with count 2; the copy is what gets
                // edited, so the original recipe's result stack stays at 4.
                halvedPlanks.method_7939(2);

                class_2371<class_1856> ingredients = recipe.method_8117();
                // Group, category, ingredients and tool damage are carried over; only the result
                // and the drops differ from the source recipe.
                ExtendedShapelessRecipe halved = new ExtendedShapelessRecipe(recipe.method_8112(), recipe.method_45441(), halvedPlanks, ingredients, recipe.getToolDamage(), processedDrops);
                // Keyed by the old holder object so the swap step can look it up by identity in
                // both collections; the new holder keeps the same id.
                replacements.put(entry.getValue(), new class_8786<>(entry.getKey(), halved));
            } catch (Exception e) {
                BetterThanWolvesTilling.LOGGER.error(
                    "[better-than-ocelots] btwr_sl plank recipe {} failed to process - leaving it untouched",
                    entry.getKey(), e
                );
            }
        }

        // The dust_saw pass below runs after this one so it can build on the halved recipes
        // through the shared replacements map.
        BetterThanWolvesTilling.LOGGER.info("[better-than-ocelots] btwr_sl plank scan done: {} candidate recipe(s), {} replaced", candidates, replacements.size());

        // Replace sturdy_trees:dust_saw in btwr_sl crafting recipes with bwt:saw_dust
        btwo$replaceDustSawWithSawDust(replacements);

        // Swap the replaced holders into both the by-name map and the by-type index
        if (!replacements.isEmpty()) {
            // New collections are built instead of editing the live ones, which also avoids
            // changing field_36308 while iterating over it; holders with no replacement are
            // carried over unchanged.
            Map<class_2960, class_8786<?>> newByName = new HashMap<>();
            for (Map.Entry<class_2960, class_8786<?>> entry : field_36308.entrySet()) {
                class_8786<?> replacement = replacements.get(entry.getValue());
                newByName.put(entry.getKey(), replacement != null ? replacement : entry.getValue());
            }
            // A HashMultimap drops duplicate key-value pairs and does not keep the original entry
            // order.
            Multimap<class_3956<?>, class_8786<?>> newByType = HashMultimap.create();
            for (Map.Entry<class_3956<?>, class_8786<?>> entry : field_51481.entries()) {
                class_8786<?> replacement = replacements.get(entry.getValue());
                newByType.put(entry.getKey(), replacement != null ? replacement : entry.getValue());
            }

            // Both fields are swapped only after both copies are fully built.
            field_36308 = newByName;
            field_51481 = newByType;
        }

        // Rebuild the bwt:saw type bucket from the final by-name map so the Saw machine's lookups
        // see every saw recipe. No-op without bwt.
        btwo$rebuildSawRecipeTypeIndex();
    }

    /**
     * Rebuilds the {@code bwt:saw} entries of {@code field_51481} (by type) from the final
     * {@code field_36308} (by name) map.
     */
    private void btwo$rebuildSawRecipeTypeIndex() {
        if (!FabricLoader.getInstance().isModLoaded("bwt")) return;
        // Exceptions are caught and logged, so a failure here does not stop recipe loading.
        try {
            List<class_8786<?>> sawRecipes = new ArrayList<>();
            // Selected from the final by-name map, so replaced saw holders are the ones indexed;
            // both the class and the declared type must match.
            for (class_8786<?> h : field_36308.values()) {
                if (h.comp_1933() instanceof SawRecipe
                        && h.comp_1933().method_17716() == BwtRecipes.SAW_RECIPE_TYPE) {
                    sawRecipes.add(h);
                }
            }
            // Drop the existing bwt:saw entries, then re-add them from the by-name map
            field_51481.removeAll(BwtRecipes.SAW_RECIPE_TYPE);
            // Re-adds each selected holder under the saw type, so the bucket holds exactly the saw
            // recipes found in the by-name map.
            for (class_8786<?> h : sawRecipes) {
                field_51481.put(BwtRecipes.SAW_RECIPE_TYPE, h);
            }
            BetterThanWolvesTilling.LOGGER.info(
                "[better-than-ocelots] bwt:saw recipe type index rebuilt from byName: {} recipe(s) now reachable via RecipeManager.getRecipeFor (Saw machine lookups).",
                sawRecipes.size()
            );
        } catch (Exception e) {
            BetterThanWolvesTilling.LOGGER.error(
                "[better-than-ocelots] failed to rebuild the bwt:saw recipe type index - the Saw machine may not find CraftTweaker-added/modified saw recipes this session",
                e
            );
        }
    }

    /**
     * Goes through all recipe holders (taking earlier replacements into account) and replaces
     * {@code sturdy_trees:dust_saw} in the drops and result of any {@link ExtendedShapelessRecipe}
     * with {@code bwt:saw_dust}. If {@code bwt:saw_dust} is not in the item registry, skips with a
     * log at WARN level.
     */
    private void btwo$replaceDustSawWithSawDust(Map<class_8786<?>, class_8786<?>> replacements) {
        if (!FabricLoader.getInstance().isModLoaded("sturdy_trees")) return;

        // Builds namespace-and-path identifiers for the item being swapped out and the item
        // replacing it.
        class_2960 dustSawId = class_2960.method_60655("sturdy_trees", "dust_saw");
        class_2960 sawDustId = class_2960.method_60655("bwt", "saw_dust");

        class_1792 sawDust =
                class_7923.field_41178.method_10223(sawDustId);
        // For an unknown id the item registry gives air rather than null, so the check compares
        // against air.
        if (sawDust == class_1802.field_8162) {
            BetterThanWolvesTilling.LOGGER.warn(
                "[better-than-ocelots] bwt:saw_dust not found in the item registry - skipping sturdy_trees:dust_saw replacement in btwr_sl crafting recipes."
            );
            return;
        }

        int swapped = 0;
        for (Map.Entry<class_2960, class_8786<?>> entry : field_36308.entrySet()) {
            // getOrDefault makes this pass see the halved recipe from the first pass where one
            // exists, so a halved recipe also gets the dust swap.
            class_8786<?> effective = replacements.getOrDefault(entry.getValue(), entry.getValue());
            if (!(effective.comp_1933() instanceof ExtendedShapelessRecipe ext)) continue;

            try {
                boolean dirty = false;
                class_2371<class_1799> newDrops = class_2371.method_10211();
                for (class_1799 d : ext.getAdditionalDrops()) {
                    class_2960 dropId = class_7923.field_41178.method_10221(d.method_7909());
                    // Unlike the path-only test in the halving pass, this matches the full id; the
                    // count is kept, so 1x dust_saw becomes 1x saw_dust.
                    if (dustSawId.equals(dropId)) {
                        newDrops.add(new class_1799(sawDust, d.method_7947()));
                        dirty = true;
                    } else {
                        newDrops.add(d.method_7972());
                    }
                }

                class_1799 result = ext.getResult();
                class_2960 resultId = class_7923.field_41178.method_10221(result.method_7909());
                // The result is checked too, so a recipe whose output is dust_saw is converted
                // even when its drops are not.
                if (dustSawId.equals(resultId)) {
                    result = new class_1799(sawDust, result.method_7947());
                    dirty = true;
                }

                // Unchanged recipes are skipped, so any halving replacement already recorded for
                // them stays in the map.
                if (!dirty) continue;
                swapped++;

                ExtendedShapelessRecipe replacement = new ExtendedShapelessRecipe(
                        ext.method_8112(), ext.method_45441(), result, ext.method_8117(), ext.getToolDamage(), newDrops);
                // Keyed by the original holder, so it overwrites a halving entry; because it was
                // built from that halved version, both edits survive.
                replacements.put(entry.getValue(), new class_8786<>(entry.getKey(), replacement));

            } catch (Exception e) {
                // On failure, any halving replacement already recorded for this recipe is kept as
                // it is.
                BetterThanWolvesTilling.LOGGER.error(
                    "[better-than-ocelots] sturdy_trees dust_saw replacement failed for recipe {} - leaving it untouched",
                    entry.getKey(), e
                );
            }
        }

        BetterThanWolvesTilling.LOGGER.info(
            "[better-than-ocelots] sturdy_trees dust_saw crafting scan done: {} recipe(s) had sturdy_trees:dust_saw replaced with bwt:saw_dust",
            swapped
        );
    }
}
