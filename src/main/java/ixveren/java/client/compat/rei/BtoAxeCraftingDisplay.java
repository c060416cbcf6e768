package ixveren.java.client.compat.rei;

import java.util.List;

import me.shedaniel.rei.api.common.category.CategoryIdentifier;
import me.shedaniel.rei.api.common.entry.EntryIngredient;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

/**
 * Display record for an axe crafting recipe. Carries the required input tool
 * damage for the display.
 */
@Environment(EnvType.CLIENT)
public class BtoAxeCraftingDisplay extends BtoRecipeDisplay {

	/**
	 * Copied unchanged from the recipe and only read back through getToolDamage.
	 */
	private final int toolDamage;

	public BtoAxeCraftingDisplay(CategoryIdentifier<BtoRecipeDisplay> categoryId,
			List<EntryIngredient> inputs, List<EntryIngredient> outputs,
			int toolDamage) {
		super(categoryId, inputs, outputs);
		this.toolDamage = toolDamage;
	}

	public int getToolDamage() {
		return toolDamage;
	}
}
