// Stand-in for btwr shared library's recipe.BTWRSLRecipes.
package org.btwr.shared_library.recipe;

import net.minecraft.class_3956;

public class BTWRSLRecipes {
    public static class_3956<ExtendedShapelessRecipe> EXTENDED_SHAPELESS_RECIPE_TYPE;
}
