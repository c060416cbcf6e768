// Stand-in for self_sustainable's recipe.cooking.OvenCookingRecipe.
package org.btwr.self_sustainable.recipe.cooking;

import net.minecraft.*;

public class OvenCookingRecipe extends class_1874 {
    public OvenCookingRecipe(String group, class_1856 ingredient, class_1799 result, float experience, int cookingTime) {
        super(Type.INSTANCE, group, ingredient, result, experience, cookingTime);
    }

    public class_1865<?> method_8119() {
        return null;
    }

    public static class Type implements class_3956<OvenCookingRecipe> {
        public static final Type INSTANCE = new Type();
    }
}
