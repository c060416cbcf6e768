package ixveren.java.client.compat.rei;

import com.bwt.recipes.BlockIngredient;
import com.bwt.recipes.BwtRecipes;
import com.bwt.recipes.turntable.TurntableRecipe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.shedaniel.rei.api.client.registry.display.DisplayRegistry;
import me.shedaniel.rei.api.common.entry.EntryIngredient;
import me.shedaniel.rei.api.common.util.EntryStacks;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_310;
import net.minecraft.class_638;
import net.minecraft.class_6880;
import net.minecraft.class_7923;
import net.minecraft.class_8786;

/**
 * Registers {@link TurntableRecipe}s as REI displays: the ingredient block(s) as input, the output block plus any
 * drops as outputs, and the number of turns that lead from a clay block to this recipe.
 */
@Environment(EnvType.CLIENT)
final class BtoTurntableRecipes {

    /**
     * Holds only static helpers, so it is never instantiated.
     */
    private BtoTurntableRecipes() {}

    /** Turns counted for each step along the chain. */
    private static final int TURNS_PER_STAGE = 1;
    /** Bound on the chain walked when deriving the turn count, guarding against a cycle. */
    private static final int MAX_CHAIN = 32;

    /** Registers the turntable recipe → display filler. */
    static void registerAll(DisplayRegistry displays) {
        // Each recipe holder is unwrapped to its recipe before a display is built.
        displays.registerRecipeFiller(TurntableRecipe.class, BwtRecipes.TURNTABLE_RECIPE_TYPE,
                holder -> turntableDisplay(holder.comp_1933()));
    }

    private static BtoTurntableDisplay turntableDisplay(TurntableRecipe recipe) {
        List<EntryIngredient> inputs = new ArrayList<>();
        List<class_1799> matching = matchingStacks(recipe.getIngredient());
        // An ingredient that resolves to no stacks adds no input slot rather than an empty one.
        if (!matching.isEmpty()) {
            inputs.add(EntryIngredient.of(matching.stream().map(EntryStacks::of).toList()));
        }

        List<EntryIngredient> outputs = new ArrayList<>();
        class_2248 output = recipe.getOutput();
        // A recipe whose output is missing, air or itemless shows only its drops as outputs.
        if (output != null && output != class_2246.field_10124 && output.method_8389() != class_1802.field_8162) {
            outputs.add(EntryIngredient.of(EntryStacks.of(new class_1799(output))));
        }
        for (class_1799 drop : recipe.getDrops()) {
            if (!drop.method_7960()) {
                outputs.add(EntryIngredient.of(EntryStacks.of(drop)));
            }
        }

        // The turn count is recomputed for every display from the recipes of the world loaded at
        // that moment.
        return new BtoTurntableDisplay(inputs, outputs, turnsFromClay(recipe));
    }

    /**
     * The stacks a {@link BlockIngredient} resolves to — its single block plus any block-tag members, skipping air
     * and blocks without an item.
     */
    private static List<class_1799> matchingStacks(BlockIngredient ingredient) {
        List<class_1799> stacks = new ArrayList<>();
        ingredient.optionalBlock().ifPresent(block -> {
            if (block != class_2246.field_10124 && block.method_8389() != class_1802.field_8162) {
                stacks.add(new class_1799(block));
            }
        });
        ingredient.optionalBlockTagKey().ifPresent(tag -> {
            for (class_6880<class_2248> holder : class_7923.field_41175.method_40286(tag)) {
                class_2248 block = holder.comp_349();
                if (block != class_2246.field_10124 && block.method_8389() != class_1802.field_8162) {
                    stacks.add(new class_1799(block));
                }
            }
        });
        return stacks;
    }

    /**
     * Turns needed to reach {@code target} starting from a clay block, following each recipe's output to the recipe
     * whose ingredient it is and counting {@link #TURNS_PER_STAGE} per step. Returns {@code 0} if no world is
     * loaded, the chain dead-ends, a recipe outputs its own input, or the chain exceeds {@link #MAX_CHAIN}.
     */
    private static int turnsFromClay(TurntableRecipe target) {
        class_638 level = class_310.method_1551().field_1687;
        if (level == null) {
            return 0;
        }
        // When several recipes accept the same block, putIfAbsent keeps the first one listed. The
        // chain follows only that recipe, so a target reachable only through a later one gets 0.
        Map<class_2248, TurntableRecipe> byBlock = new HashMap<>();
        for (class_8786<TurntableRecipe> holder : level.method_8433().method_30027(BwtRecipes.TURNTABLE_RECIPE_TYPE)) {
            TurntableRecipe recipe = holder.comp_1933();
            for (class_1799 stack : matchingStacks(recipe.getIngredient())) {
                // The stacks come from blocks, so mapping the item back to its block recovers the
                // ingredient block.
                class_2248 block = class_2248.method_9503(stack.method_7909());
                if (block != class_2246.field_10124) {
                    byBlock.putIfAbsent(block, recipe);
                }
            }
        }
        class_2248 cursor = class_2246.field_10460; // clay block — the start of the chain
        int turns = 0;
        for (int step = 0; step < MAX_CHAIN; step++) {
            TurntableRecipe recipe = byBlock.get(cursor);
            if (recipe == null) {
                return 0;
            }
            // Turns are added before the target check. A recipe that takes clay directly reports
            // 1, and clay then one more recipe that is the target reports 2.
            turns += TURNS_PER_STAGE;
            if (recipe == target) {
                return turns;
            }
            class_2248 next = recipe.getOutput();
            // Only a direct self-loop is caught here. Longer cycles run until MAX_CHAIN.
            if (next == null || next == class_2246.field_10124 || next == cursor) {
                return 0;
            }
            cursor = next;
        }
        // A target not met within 32 steps reports 0, the same as an unreachable one.
        return 0;
    }
}
