/*
 * Builds REI displays for several machine recipe types and one extra soul urn display. registerAll
 * registers one filler per recipe type; each filler turns a recipe holder into a BtoRecipeDisplay
 * made of input and output ingredient lists. The four cooking pot types share one converter that
 * takes the category as a parameter, and plain saw and stone saw recipes share another. Soul forge
 * recipes are spread over a 4x4 grid. The soul urn display is built once, from the recipes of the
 * world loaded at registration time, and added to the hopper filter category.
 */
package ixveren.java.client.compat.rei;

import ixveren.java.stonecutter.StoneCutting;
import ixveren.java.stonecutter.StoneSawRecipe;

import com.bwt.blocks.BwtBlocks;
import com.bwt.items.BwtItems;
import com.bwt.recipes.BlockIngredient;
import com.bwt.recipes.BwtRecipes;
import com.bwt.recipes.IngredientWithCount;
import com.bwt.recipes.cooking_pots.AbstractCookingPotRecipe;
import com.bwt.recipes.hopper_filter.HopperFilterRecipe;
import com.bwt.recipes.kiln.KilnRecipe;
import com.bwt.recipes.saw.SawRecipe;
import com.bwt.recipes.soul_forge.SoulForgeShapedRecipe;
import com.bwt.recipes.soul_forge.SoulForgeShapelessRecipe;

import java.util.ArrayList;
import java.util.List;

import me.shedaniel.rei.api.client.registry.display.DisplayRegistry;
import me.shedaniel.rei.api.common.category.CategoryIdentifier;
import me.shedaniel.rei.api.common.entry.EntryIngredient;
import me.shedaniel.rei.api.common.util.EntryIngredients;
import me.shedaniel.rei.api.common.util.EntryStacks;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1799;
import net.minecraft.class_2248;
import net.minecraft.class_310;
import net.minecraft.class_3956;
import net.minecraft.class_638;
import net.minecraft.class_6880;
import net.minecraft.class_7923;
import net.minecraft.class_8786;

/**
 * Better Than Wolves recipe registrations.
 */
@Environment(EnvType.CLIENT)
final class BtoBwtRecipes {

	/**
	 * Number of souls needed to fill one urn; registerSoulUrn divides it by each recipe's soul
	 * count, rounding up.
	 */
	private static final int SOULS_PER_URN = 8;
	/**
	 * Side length of the soul forge grid, which gives 16 slots.
	 */
	private static final int SOUL_FORGE_SIZE = 4;

	private BtoBwtRecipes() {}

	static void registerAll(DisplayRegistry r) {
		// Each recipe type is cast to the raw type so it fits the helper's generic parameter; all
		// four share the cooking pot converter and differ only in category.
		registerCookingPot(r, AbstractCookingPotRecipe.class,
			(class_3956) BwtRecipes.CRUCIBLE_RECIPE_TYPE, BtoCategories.CRUCIBLE);
		registerCookingPot(r, AbstractCookingPotRecipe.class,
			(class_3956) BwtRecipes.STOKED_CRUCIBLE_RECIPE_TYPE, BtoCategories.STOKED_CRUCIBLE);
		registerCookingPot(r, AbstractCookingPotRecipe.class,
			(class_3956) BwtRecipes.CAULDRON_RECIPE_TYPE, BtoCategories.CAULDRON);
		registerCookingPot(r, AbstractCookingPotRecipe.class,
			(class_3956) BwtRecipes.STOKED_CAULDRON_RECIPE_TYPE, BtoCategories.STOKED_CAULDRON);
		// Shaped and shapeless soul forge recipes share one recipe type and are told apart by the
		// recipe class given to each filler.
		r.registerRecipeFiller(SoulForgeShapedRecipe.class,
			BwtRecipes.SOUL_FORGE_RECIPE_TYPE, BtoBwtRecipes::soulForgeShapedDisplay);
		r.registerRecipeFiller(SoulForgeShapelessRecipe.class,
			BwtRecipes.SOUL_FORGE_RECIPE_TYPE, BtoBwtRecipes::soulForgeShapelessDisplay);
		r.registerRecipeFiller(SawRecipe.class, BwtRecipes.SAW_RECIPE_TYPE,
			BtoBwtRecipes::sawDisplay);
		// A method reference would fix the category to SAW, so a lambda passes the stonecutter
		// category to the shared saw converter.
		r.registerRecipeFiller(StoneSawRecipe.class,
			StoneCutting.TYPE,
			recipe -> sawDisplay(recipe, BtoCategories.STONECUTTER));
		r.registerRecipeFiller(KilnRecipe.class, BwtRecipes.KILN_RECIPE_TYPE,
			BtoBwtRecipes::kilnDisplay);
		r.registerRecipeFiller(HopperFilterRecipe.class, BwtRecipes.HOPPER_FILTER_RECIPE_TYPE,
			BtoBwtRecipes::hopperFilterDisplay);
		// Depends on a client world being loaded at this point; with no world, no soul urn display
		// is added.
		registerSoulUrn(r);
	}

	/** Adds a display for filling an urn with souls from the hopper filter recipes. */
	private static void registerSoulUrn(DisplayRegistry r) {
		class_638 level = class_310.method_1551().field_1687;
		if (level == null)
			return;
		// Each source stack is sized to yield at least `SOULS_PER_URN` souls.
		List<class_1799> sources = new ArrayList<>();
		List<class_1799> filters = new ArrayList<>();
		for (var holder : level.method_8433()
			.method_30027(BwtRecipes.HOPPER_FILTER_RECIPE_TYPE)) {
			HopperFilterRecipe hf = holder.comp_1933();
			// Recipes that give no souls are skipped, which also keeps the division below away
			// from zero.
			if (hf.soulCount() <= 0)
				continue;
			// Ceiling division. A soul count of 3 gives (8+3-1)/3 = 3 items, for 9 souls; a count
			// of 8 gives 1, and a count of 10 gives 17/10 = 1.
			int needed = (SOULS_PER_URN + hf.soulCount() - 1) / hf.soulCount();
			for (class_1799 s : hf.ingredient().method_8105()) {
				if (s.method_7960())
					continue;
				// The count is set on a copy, so the ingredient's own matching stack is left
				// alone.
				class_1799 copy = s.method_7972();
				copy.method_7939(needed);
				sources.add(copy);
			}
			// Filters from every soul-giving recipe go into one list, and duplicates are kept.
			for (class_1799 f : hf.filter().method_8105()) {
				if (!f.method_7960())
					filters.add(f.method_7972());
			}
		}
		class_1799 urn = new class_1799(BwtBlocks.urnBlock);
		class_1799 soulUrn = new class_1799(BwtItems.soulUrnItem);
		// If any part is missing, no display is added at all.
		if (sources.isEmpty() || filters.isEmpty() || urn.method_7960() || soulUrn.method_7960())
			return;
		List<EntryIngredient> ins = new ArrayList<>();
		// Sources and filters each become one cycling slot across all recipes, so the display does
		// not tie a source to its own recipe's filter.
		ins.add(EntryIngredients.ofItemStacks(sources));
		ins.add(EntryIngredients.ofItemStacks(filters));
		// The empty urn is the third input.
		ins.add(EntryIngredient.of(EntryStacks.of(urn)));
		List<EntryIngredient> outs = List.of(EntryIngredient.of(EntryStacks.of(soulUrn)));
		// Added straight to the registry rather than through a filler, and shown in the same
		// category as ordinary hopper filter recipes.
		r.add(new BtoRecipeDisplay(BtoCategories.HOPPER_FILTER, ins, outs));
	}

	/**
	 * Routes every cooking pot registration through this one method so that each lambda captures
	 * its own category.
	 */
	private static void registerCookingPot(DisplayRegistry r,
			Class<AbstractCookingPotRecipe> cls,
			class_3956<? super AbstractCookingPotRecipe> type,
			CategoryIdentifier<BtoRecipeDisplay> category) {
		r.registerRecipeFiller(cls, type, holder -> cookingPotDisplay(holder, category));
	}

	private static BtoRecipeDisplay cookingPotDisplay(
			class_8786<AbstractCookingPotRecipe> holder,
			CategoryIdentifier<BtoRecipeDisplay> category) {
		AbstractCookingPotRecipe recipe = holder.comp_1933();
		List<EntryIngredient> ins = new ArrayList<>();
		// One input slot per counted ingredient, cycling over its matching stacks.
		for (IngredientWithCount iwc : recipe.getIngredientsWithCount()) {
			ins.add(EntryIngredients.ofItemStacks(iwc.getMatchingStacks()));
		}
		List<EntryIngredient> outs = itemStacksToOutputs(recipe.getResults());
		return new BtoRecipeDisplay(category, ins, outs);
	}

	private static BtoRecipeDisplay soulForgeShapedDisplay(
			class_8786<SoulForgeShapedRecipe> holder) {
		SoulForgeShapedRecipe recipe = holder.comp_1933();
		// Lay the shaped pattern out in the 4x4 grid using the recipe's width.
		List<EntryIngredient> ins = padToSoulForgeGrid(
			EntryIngredients.ofIngredients(recipe.method_8117()),
			recipe.getRaw().method_59995());
		List<EntryIngredient> outs = List.of(EntryIngredient.of(EntryStacks.of(recipe.getResult())));
		return new BtoRecipeDisplay(BtoCategories.SOUL_FORGE, ins, outs, SOUL_FORGE_SIZE);
	}

	private static BtoRecipeDisplay soulForgeShapelessDisplay(
			class_8786<SoulForgeShapelessRecipe> holder) {
		SoulForgeShapelessRecipe recipe = holder.comp_1933();
		// Shapeless ingredients are laid out four per row, filling the first row before moving to
		// the next.
		List<EntryIngredient> ins = padToSoulForgeGrid(
			EntryIngredients.ofIngredients(recipe.method_8117()),
			SOUL_FORGE_SIZE);
		List<EntryIngredient> outs = List.of(EntryIngredient.of(EntryStacks.of(recipe.getResult())));
		return new BtoRecipeDisplay(BtoCategories.SOUL_FORGE, ins, outs, SOUL_FORGE_SIZE);
	}

	/**
	 * Pad an ingredient list to a 4x4 grid matching a Soul Forge recipe layout.
	 * The authored ingredient list is laid out in row-major order of {@code pad}
	 * (the recipe's declared width, clamped to 1..4); we re-index each item to its
	 * corresponding 4-column slot so a 3-wide recipe appears in columns 0..2.
	 * Empty slots past the items remain {@link EntryIngredient#empty()}.
	 */
	private static List<EntryIngredient> padToSoulForgeGrid(List<EntryIngredient> packed, int pad) {
		// Clamps the width to the range 1 to 4: a width of 0 becomes 1 and a width of 6 becomes 4.
		int w = Math.max(1, Math.min(pad, SOUL_FORGE_SIZE));
		List<EntryIngredient> grid = new ArrayList<>(SOUL_FORGE_SIZE * SOUL_FORGE_SIZE);
		for (int i = 0; i < SOUL_FORGE_SIZE * SOUL_FORGE_SIZE; i++)
			grid.add(EntryIngredient.empty());
		// Row-major re-indexing. With w=3, item 4 goes to row 1, column 1, which is grid slot 5,
		// and item 8 goes to slot 10.
		for (int i = 0; i < packed.size(); i++) {
			int row = i / w, col = i % w;
			// Items past the fourth row are dropped. With w=1, a fifth item lands in row 4 and is
			// skipped.
			if (row >= SOUL_FORGE_SIZE || col >= SOUL_FORGE_SIZE)
				continue;
			grid.set(row * SOUL_FORGE_SIZE + col, packed.get(i));
		}
		return grid;
	}

	/**
	 * Target of the method reference for plain saw recipes.
	 */
	private static BtoRecipeDisplay sawDisplay(class_8786<SawRecipe> holder) {
		return sawDisplay(holder, BtoCategories.SAW);
	}

	private static BtoRecipeDisplay sawDisplay(
			class_8786<? extends SawRecipe> holder,
			CategoryIdentifier<BtoRecipeDisplay> category) {
		SawRecipe recipe = holder.comp_1933();
		BlockIngredient bi = recipe.getIngredient();
		// A single input slot that cycles over every block the ingredient resolves to.
		List<EntryIngredient> ins = List.of(EntryIngredients.ofItemStacks(resolveBlockIngredient(bi)));
		List<EntryIngredient> outs = itemStacksToOutputs(recipe.getResults());
		return new BtoRecipeDisplay(category, ins, outs);
	}

	private static BtoRecipeDisplay kilnDisplay(class_8786<KilnRecipe> holder) {
		KilnRecipe recipe = holder.comp_1933();
		BlockIngredient bi = recipe.getIngredient();
		List<EntryIngredient> ins = List.of(EntryIngredients.ofItemStacks(resolveBlockIngredient(bi)));
		// Kiln displays use the recipe's drops as their outputs.
		List<EntryIngredient> outs = itemStacksToOutputs(recipe.getDrops());
		return new BtoRecipeDisplay(BtoCategories.KILN, ins, outs);
	}

	private static BtoRecipeDisplay hopperFilterDisplay(class_8786<HopperFilterRecipe> holder) {
		HopperFilterRecipe recipe = holder.comp_1933();
		List<EntryIngredient> ins = new ArrayList<>();
		// The ingredient comes first and the filter second, the same order the soul urn display
		// uses.
		ins.add(EntryIngredients.ofIngredient(recipe.ingredient()));
		ins.add(EntryIngredients.ofIngredient(recipe.filter()));
		List<EntryIngredient> outs = new ArrayList<>();
		// The result and the byproduct are each added only when non-empty, so a display can have
		// zero, one or two outputs.
		if (!recipe.result().method_7960())
			outs.add(EntryIngredient.of(EntryStacks.of(recipe.result())));
		if (!recipe.byproduct().method_7960())
			outs.add(EntryIngredient.of(EntryStacks.of(recipe.byproduct())));
		return new BtoRecipeDisplay(BtoCategories.HOPPER_FILTER, ins, outs);
	}

	/**
	 * A named block takes priority over a tag. If neither is present, the result is an empty list.
	 */
	private static List<class_1799> resolveBlockIngredient(BlockIngredient bi) {
		if (bi.optionalBlock().isPresent()) {
			return List.of(new class_1799(bi.optionalBlock().get()));
		}
		if (bi.optionalBlockTagKey().isPresent()) {
			List<class_1799> out = new ArrayList<>();
			// Walks every block registry entry in the tag and turns each into a one-item stack.
			for (class_6880<class_2248> holder : class_7923.field_41175.method_40286(bi.optionalBlockTagKey().get())) {
				out.add(new class_1799(holder.comp_349()));
			}
			return out;
		}
		return List.of();
	}

	/**
	 * Wraps each stack as its own output slot without filtering out empty stacks.
	 */
	private static List<EntryIngredient> itemStacksToOutputs(List<class_1799> stacks) {
		List<EntryIngredient> outs = new ArrayList<>();
		for (class_1799 s : stacks) {
			outs.add(EntryIngredient.of(EntryStacks.of(s)));
		}
		return outs;
	}
}
