/*
 * Registers a recipe filler, so REI turns each ModernMillStoneRecipe of
 * ModernMillStoneRecipe.Type.INSTANCE into a Mill Stone display through millStoneDisplay. No
 * recipe is listed in this class.
 */
package ixveren.java.client.compat.rei;

import java.util.ArrayList;
import java.util.List;

import me.shedaniel.rei.api.client.registry.display.DisplayRegistry;
import me.shedaniel.rei.api.common.entry.EntryIngredient;
import me.shedaniel.rei.api.common.util.EntryIngredients;
import me.shedaniel.rei.api.common.util.EntryStacks;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1799;
import net.minecraft.class_3956;
import net.minecraft.class_8786;

import org.btwr.bwt_hct.recipes.mill_stone.ModernMillStoneRecipe;

/**
 * better-than-wolves-hct's Millstone: its recipes are filled from the recipe
 * manager, so nothing is listed by hand.
 */
@Environment(EnvType.CLIENT)
final class BtoModernMillStoneRecipes {
    private BtoModernMillStoneRecipes() {}

    static void registerAll(DisplayRegistry displays) {
        displays.registerRecipeFiller(ModernMillStoneRecipe.class, (class_3956) ModernMillStoneRecipe.Type.INSTANCE,
                BtoModernMillStoneRecipes::millStoneDisplay);
    }

    private static BtoRecipeDisplay millStoneDisplay(class_8786<ModernMillStoneRecipe> holder) {
        ModernMillStoneRecipe recipe = holder.comp_1933();
        // Each of the recipe's method_8117 ingredients becomes one input EntryIngredient.
        List<EntryIngredient> inputs = EntryIngredients.ofIngredients(recipe.method_8117());

        List<EntryIngredient> outputs = new ArrayList<>();
        // getResults may hold several stacks, and each one for which method_7960 returns true is
        // dropped. A recipe where every result is dropped this way yields a display with no
        // outputs.
        for (class_1799 result : recipe.getResults()) {
            if (!result.method_7960()) {
                outputs.add(EntryIngredient.of(EntryStacks.of(result)));
            }
        }
        return new BtoRecipeDisplay(BtoCategories.MILL_STONE, inputs, outputs);
    }
}
