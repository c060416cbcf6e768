// Stand-in for Better With Time's recipes.IngredientWithCount.
package com.bwt.recipes;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import java.util.List;
import net.fabricmc.fabric.api.recipe.v1.ingredient.CustomIngredient;
import net.minecraft.*;

public record IngredientWithCount(class_1856 ingredient, int count) implements CustomIngredient {
    // {"ingredient": ingredient, "count": n}
    public static final Codec<IngredientWithCount> CODEC = RecordCodecBuilder.create(i -> i.group(
            class_1856.field_46096.fieldOf("ingredient").forGetter(IngredientWithCount::ingredient),
            Codec.INT.optionalFieldOf("count", 1).forGetter(IngredientWithCount::count)
    ).apply(i, IngredientWithCount::new));

    public List<class_1799> getMatchingStacks() {
        List<class_1799> out = new java.util.ArrayList<>();
        for (class_1799 s : this.ingredient.method_8105()) {
            class_1799 c = s.method_7972();
            c.method_7939(this.count);
            out.add(c);
        }
        return out;
    }
}
