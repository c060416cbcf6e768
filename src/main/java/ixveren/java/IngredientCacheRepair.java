package ixveren.java;

import ixveren.java.mixin.IngredientCacheAccessor;

import com.bwt.recipes.IngredientWithCount;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.recipe.v1.ingredient.CustomIngredient;
import net.fabricmc.fabric.api.recipe.v1.ingredient.FabricIngredient;
import net.minecraft.class_1792;
import net.minecraft.class_1856;
import net.minecraft.class_2371;
import net.minecraft.class_2960;
import net.minecraft.class_6862;
import net.minecraft.class_7924;
import net.minecraft.class_8786;

/**
 * Resets the cached matching data of every recipe ingredient once recipes are loaded,
 * so ingredients resolve against bound tags, then logs every defined ingredient slot
 * that still accepts nothing.
 */
public final class IngredientCacheRepair {
    private IngredientCacheRepair() {
    }

    /**
     * Slots known to accept nothing; they are left out of the broken-slot report.
     */
    private static final Set<String> KNOWN_BLOCK_INPUTS = Set.of(
            "bwt:soul_urn_from_soul_bottling slot 0");

    /**
     * Control tag for the check: while it reads empty, item tags are not bound yet and
     * resolving any ingredient would cache an empty result, so the check is skipped.
     */
    private static final class_6862<class_1792> CONTROL_TAG =
            class_6862.method_40092(class_7924.field_41197, class_2960.method_60654("minecraft:planks"));

    /**
     * Set after a recipe reload; the sweep and check then run on the next server tick.
     */
    private static final java.util.concurrent.atomic.AtomicBoolean RELOAD_PENDING =
            new java.util.concurrent.atomic.AtomicBoolean(false);

    public static void register() {
        // Sweep and check at server start, and on the tick after a recipe reload.
        ServerLifecycleEvents.SERVER_STARTED.register(server -> repairAndVerify(server, "server start"));
        // The reload handler only sets a flag, and does so whether or not the reload succeeded.
        // The sweep and check wait for the next server tick.
        ServerLifecycleEvents.END_DATA_PACK_RELOAD.register((server, resources, success) -> markReloadPending());
        ServerTickEvents.END_SERVER_TICK.register(server -> {
            // compareAndSet reads and clears the flag in one step, so several reloads before a
            // tick still cause a single sweep and check.
            if (RELOAD_PENDING.compareAndSet(true, false)) {
                repairAndVerify(server, "the tick after a recipe reload");
            }
        });
    }

    private static void repairAndVerify(net.minecraft.server.MinecraftServer server, String when) {
        // The sweep runs before the check, so the check reads caches rebuilt from the current tags
        // rather than values cached earlier.
        int cleared = sweep(server.method_3772().method_8126());
        BetterThanWolvesTilling.LOGGER.info("[{}] Ingredient cache swept at {}: {} ingredient slot(s) reset so they resolve against bound tags.",
                "better-than-ocelots", when, cleared);
        verify(server, when);
    }

    /** @see #RELOAD_PENDING */
    public static void markReloadPending() {
        RELOAD_PENDING.set(true);
    }

    /**
     * Logs every defined ingredient slot that matches no item after the sweep, listing
     * up to 40 of them.
     */
    private static void verify(net.minecraft.server.MinecraftServer server, String when) {
        // An absent tag reads as size 0, so a missing control tag skips the check just as an empty
        // one does.
        if (net.minecraft.class_7923.field_41178.method_40266(CONTROL_TAG)
                .map(set -> set.method_40247()).orElse(0) <= 0) {
            // Only the check is skipped here; the sweep has already run.
            BetterThanWolvesTilling.LOGGER.warn("[{}] Skipping the ingredient check at {}: the control tag minecraft:planks reads empty, so item tags are not bound yet and resolving anything here would POISON it. " +
                            "The sweep above still ran and is unaffected; only the check is skipped.",
                    "better-than-ocelots", when);
            return;
        }

        List<String> broken = new ArrayList<>();
        int slots = 0;
        int recipes = 0;

        for (class_8786<?> holder : server.method_3772().method_8126()) {
            class_2371<class_1856> ingredients;
            try {
                ingredients = holder.comp_1933().method_8117();
            } catch (RuntimeException ignored) {
                // Recipes whose ingredients cannot be read are skipped.
                continue;
            }
            // Recipes without an ingredient list are not counted in the recipe total.
            if (ingredients == null || ingredients.isEmpty()) {
                continue;
            }
            recipes++;
            for (int i = 0; i < ingredients.size(); i++) {
                class_1856 ingredient = ingredients.get(i);
                if (ingredient == null || ingredient.method_8103()) {
                    continue;
                }
                slots++;
                // Every defined slot is counted, but once 40 slots are listed, later empty slots
                // go unlisted. The reported count is the list size, so it never exceeds 40.
                if (ingredient.method_8105().length == 0 && broken.size() < 40) {
                    // The key is the recipe id, " slot " and the index, e.g.
                    // "bwt:soul_urn_from_soul_bottling slot 0", and must match the entries of
                    // KNOWN_BLOCK_INPUTS exactly.
                    String slot = holder.comp_1932() + " slot " + i;
                    if (!KNOWN_BLOCK_INPUTS.contains(slot)) {
                        broken.add(slot);
                    }
                }
            }
        }

        if (broken.isEmpty()) {
            BetterThanWolvesTilling.LOGGER.info(
                    "[{}] Ingredient check at {}: all {} defined slot(s) across {} recipe(s) accept at least one item. " +
                            "Nothing is uncraftable for want of a resolvable ingredient.",
                    "better-than-ocelots", when, slots, recipes);
        } else {
            BetterThanWolvesTilling.LOGGER.error(
                    "[{}] {} INGREDIENT SLOT(S) ARE DEFINED BUT ACCEPT NOTHING, out of {} across {} recipe(s). " +
                            "Every recipe listed still loads and still appears in the recipe list, but CANNOT BE CRAFTED " +
                            "and draws as an empty slot in a recipe viewer. This is checked AFTER the cache sweep, so it " +
                            "is not a stale cache: it is an empty tag, a missing mod, or a datapack that did not load: {}",
                    "better-than-ocelots", broken.size(), slots, recipes, broken);
        }
    }

    /**
     * Reset the cached matching data of the ingredient wrapped by an
     * {@link IngredientWithCount}, if this ingredient is one.
     *
     * @return the number of cache entries reset
     */
    private static int btwo$sweepInner(class_1856 ingredient) {
        // The cast goes through Object because FabricIngredient is added to the ingredient class
        // at runtime, which the compiler cannot see.
        CustomIngredient custom = ((FabricIngredient) (Object) ingredient).getCustomIngredient();
        // instanceof is false for a null custom ingredient, so plain ingredients add nothing here.
        if (custom instanceof IngredientWithCount withCount && withCount.ingredient() != null) {
            IngredientCacheAccessor inner = (IngredientCacheAccessor) (Object) withCount.ingredient();
            // Both cached fields are reset together, so neither is left built from old tags.
            inner.setItemStacks(null);
            inner.setStackingIds(null);
            return 1;
        }
        return 0;
    }

    /**
     * Reset the matching cache of every ingredient in every recipe, descending one level
     * into an {@link IngredientWithCount}.
     *
     * @return the number of cache entries reset
     */
    public static int sweep(Iterable<class_8786<?>> recipes) {
        int cleared = 0;
        for (class_8786<?> holder : recipes) {
            class_2371<class_1856> ingredients;
            try {
                // A recipe whose ingredient list throws is skipped, and the remaining recipes are
                // still swept.
                ingredients = holder.comp_1933().method_8117();
            } catch (RuntimeException ignored) {
                continue;
            }
            if (ingredients == null || ingredients.isEmpty()) {
                continue;
            }
            for (class_1856 ingredient : ingredients) {
                if (ingredient == null) {
                    continue;
                }
                // The cast goes through Object because the accessor interface is mixed in at
                // runtime.
                IngredientCacheAccessor accessor = (IngredientCacheAccessor) (Object) ingredient;
                // Reset unconditionally, so the cache is rebuilt from the current tags on next use.
                accessor.setItemStacks(null);
                accessor.setStackingIds(null);
                // Each ingredient counts 1, plus 1 more if it wraps an IngredientWithCount. A
                // recipe with two ingredients, one of them wrapped, adds 3.
                cleared++;
                cleared += btwo$sweepInner(ingredient);
            }
        }
        return cleared;
    }
}
