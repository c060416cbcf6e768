// Stand-in for Better With Time's recipes.BwtRecipes.
package com.bwt.recipes;

import com.bwt.recipes.cooking_pots.AbstractCookingPotRecipe;
import com.bwt.recipes.hopper_filter.HopperFilterRecipe;
import com.bwt.recipes.kiln.KilnRecipe;
import com.bwt.recipes.saw.SawRecipe;
import com.bwt.recipes.turntable.TurntableRecipe;
import net.minecraft.*;

public class BwtRecipes {
    public static class_3956<AbstractCookingPotRecipe> CRUCIBLE_RECIPE_TYPE;
    public static class_3956<AbstractCookingPotRecipe> STOKED_CRUCIBLE_RECIPE_TYPE;
    public static class_3956<AbstractCookingPotRecipe> CAULDRON_RECIPE_TYPE;
    public static class_3956<AbstractCookingPotRecipe> STOKED_CAULDRON_RECIPE_TYPE;
    public static class_3956<class_1860<class_9694>> SOUL_FORGE_RECIPE_TYPE;
    public static class_3956<SawRecipe> SAW_RECIPE_TYPE;
    public static class_3956<KilnRecipe> KILN_RECIPE_TYPE;
    public static class_3956<HopperFilterRecipe> HOPPER_FILTER_RECIPE_TYPE;
    public static class_3956<TurntableRecipe> TURNTABLE_RECIPE_TYPE;
}
