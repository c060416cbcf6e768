// Stand-in for Better With Time's recipes.saw.SawRecipe.
package com.bwt.recipes.saw;

import com.bwt.recipes.BlockIngredient;
import com.bwt.recipes.BwtRecipes;
import java.util.List;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import net.minecraft.*;

public class SawRecipe implements class_1860<class_9696> {
    // {"ingredient": block ingredient, "results": [stack]}
    public static final MapCodec<SawRecipe> CODEC = RecordCodecBuilder.mapCodec(i -> i.group(
            BlockIngredient.CODEC.fieldOf("ingredient").forGetter(SawRecipe::getIngredient),
            class_1799.field_49266.listOf().fieldOf("results").forGetter(SawRecipe::getResults)
    ).apply(i, SawRecipe::new));
    public final BlockIngredient ingredient;
    public final List<class_1799> results;

    public SawRecipe(BlockIngredient ingredient, List<class_1799> results) {
        this.ingredient = ingredient;
        this.results = results;
    }

    public BlockIngredient getIngredient() {
        return this.ingredient;
    }

    public List<class_1799> getResults() {
        return this.results;
    }

    public boolean method_8115(class_9696 input, class_1937 world) {
        return false;
    }

    public class_1799 method_8116(class_9696 input, class_7225.class_7874 lookup) {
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
        return BwtRecipes.SAW_RECIPE_TYPE;
    }
}
