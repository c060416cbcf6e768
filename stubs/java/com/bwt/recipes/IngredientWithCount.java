// Stand-in for Better With Time's recipes.IngredientWithCount.
package com.bwt.recipes;

import java.util.List;
import net.fabricmc.fabric.api.recipe.v1.ingredient.CustomIngredient;
import net.fabricmc.fabric.api.recipe.v1.ingredient.CustomIngredientSerializer;
import net.minecraft.*;

public record IngredientWithCount(class_1856 ingredient, int count) implements CustomIngredient {
    public boolean test(class_1799 stack) {
        return this.ingredient.method_8093(stack) && stack.method_7947() >= this.count;
    }

    public List<class_1799> getMatchingStacks() {
        List<class_1799> out = new java.util.ArrayList<>();
        for (class_1799 s : this.ingredient.method_8105()) {
            class_1799 c = s.method_7972();
            c.method_7939(this.count);
            out.add(c);
        }
        return out;
    }

    public boolean requiresTesting() {
        return true;
    }

    public CustomIngredientSerializer<?> getSerializer() {
        return null;
    }
}
