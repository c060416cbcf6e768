// Stand-in for Better With Time's recipes.cooking_pots.AbstractCookingPotRecipe.
package com.bwt.recipes.cooking_pots;

import com.bwt.recipes.IngredientWithCount;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import java.util.List;
import net.minecraft.*;

public abstract class AbstractCookingPotRecipe implements class_1860<class_9695> {
    public final class_3956<?> type;
    public final List<IngredientWithCount> ingredients;
    public final List<class_1799> results;

    public AbstractCookingPotRecipe(class_3956<?> type, List<IngredientWithCount> ingredients, List<class_1799> results) {
        this.type = type;
        this.ingredients = ingredients;
        this.results = results;
    }

    // A pot's recipe of the given type: {"ingredients": [ingredient with count], "results": [stack]}
    public static MapCodec<AbstractCookingPotRecipe> codec(class_3956<?> type) {
        return RecordCodecBuilder.mapCodec(i -> i.group(
                IngredientWithCount.CODEC.listOf().fieldOf("ingredients").forGetter(AbstractCookingPotRecipe::getIngredientsWithCount),
                class_1799.field_49266.listOf().fieldOf("results").forGetter(AbstractCookingPotRecipe::getResults)
        ).apply(i, (ingredients, results) -> new AbstractCookingPotRecipe(type, ingredients, results) { }));
    }

    public List<IngredientWithCount> getIngredientsWithCount() {
        return this.ingredients;
    }

    public List<class_1799> getResults() {
        return this.results;
    }

    public boolean method_8115(class_9695 input, class_1937 world) {
        return false;
    }

    public class_1799 method_8116(class_9695 input, class_7225.class_7874 lookup) {
        return this.results.isEmpty() ? class_1799.field_8037 : this.results.get(0).method_7972();
    }

    public boolean method_8113(int width, int height) {
        return true;
    }

    public class_1799 method_8110(class_7225.class_7874 lookup) {
        return this.results.isEmpty() ? class_1799.field_8037 : this.results.get(0).method_7972();
    }

    public class_1865<?> method_8119() {
        return null;
    }

    public class_3956<?> method_17716() {
        return this.type;
    }
}
