// Stand-in for Better With Time's recipes.kiln.KilnRecipe.
package com.bwt.recipes.kiln;

import com.bwt.recipes.BlockIngredient;
import com.bwt.recipes.BwtRecipes;
import java.util.List;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import net.minecraft.*;

public class KilnRecipe implements class_1860<class_9696> {
    // {"ingredient": block ingredient, "drops": [stack]}
    public static final MapCodec<KilnRecipe> CODEC = RecordCodecBuilder.mapCodec(i -> i.group(
            BlockIngredient.CODEC.fieldOf("ingredient").forGetter(KilnRecipe::getIngredient),
            class_1799.field_49266.listOf().fieldOf("drops").forGetter(KilnRecipe::getDrops)
    ).apply(i, KilnRecipe::new));
    public final BlockIngredient ingredient;
    public final List<class_1799> results;

    public KilnRecipe(BlockIngredient ingredient, List<class_1799> results) {
        this.ingredient = ingredient;
        this.results = results;
    }

    public BlockIngredient getIngredient() {
        return this.ingredient;
    }

    public List<class_1799> getDrops() {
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
        return BwtRecipes.KILN_RECIPE_TYPE;
    }
}
