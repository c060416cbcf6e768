// Stand-in for btwr shared library's recipe.BTWRSLRecipes.
package org.btwr.shared_library.recipe;

import net.minecraft.class_3955;
import net.minecraft.class_3956;

public class BTWRSLRecipes {
    // Its extended shapeless recipes are crafting recipes.
    public static class_3956<class_3955> EXTENDED_SHAPELESS_RECIPE_TYPE = class_3956.field_9335;
}
