/*
 * Turns each extended shapeless recipe into an axe crafting display. The recipe's ingredients
 * become the inputs, the outputs are built from its results, and the recipe's tool damage is
 * copied onto the display unchanged.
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
import net.minecraft.class_8786;

import org.btwr.shared_library.recipe.BTWRSLRecipes;
import org.btwr.shared_library.recipe.ExtendedShapelessRecipe;

/**
 * Axe Crafting recipes sourced from {@link ExtendedShapelessRecipe},
 * shown in the {@link BtoCategories#AXE_CRAFTING} category.
 */
@Environment(EnvType.CLIENT)
final class BtoAxeCraftingRecipes {

	private BtoAxeCraftingRecipes() {}

	static void registerAll(DisplayRegistry r) {
		// REI calls this filler for each recipe of the extended shapeless type whose class
		// matches, so every such recipe gets its own axe crafting display.
		r.registerRecipeFiller(ExtendedShapelessRecipe.class,
			BTWRSLRecipes.EXTENDED_SHAPELESS_RECIPE_TYPE, BtoAxeCraftingRecipes::axeCraftingDisplay);
	}

	private static BtoAxeCraftingDisplay axeCraftingDisplay(
			class_8786<ExtendedShapelessRecipe> holder) {
		ExtendedShapelessRecipe recipe = holder.comp_1933();
		List<EntryIngredient> ins = EntryIngredients.ofIngredients(recipe.method_8117());
		List<EntryIngredient> outs = new ArrayList<>();
		// Primary result first, then any non-empty additional drops.
		outs.add(EntryIngredient.of(EntryStacks.of(recipe.getResult())));
		// The primary result is added without an emptiness check, so it always fills the first
		// output slot. Empty drops are dropped here so they never take up an output slot.
		for (class_1799 drop : recipe.getAdditionalDrops()) {
			if (!drop.method_7960())
				outs.add(EntryIngredient.of(EntryStacks.of(drop)));
		}
		return new BtoAxeCraftingDisplay(BtoCategories.AXE_CRAFTING,
			ins, outs, recipe.getToolDamage());
	}
}
