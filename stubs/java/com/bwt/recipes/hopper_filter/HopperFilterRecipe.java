// Stand-in for Better With Time's recipes.hopper_filter.HopperFilterRecipe.
package com.bwt.recipes.hopper_filter;

import com.bwt.recipes.BwtRecipes;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import net.minecraft.*;

public record HopperFilterRecipe(class_1856 ingredient, class_1856 filter, class_1799 result, class_1799 byproduct, int soulCount) implements class_1860<class_9696> {
    // {"ingredient": ingredient, "filter": ingredient, "result": stack, "byproduct": stack, "soul_count": n}
    public static final MapCodec<HopperFilterRecipe> CODEC = RecordCodecBuilder.mapCodec(i -> i.group(
            class_1856.field_46096.fieldOf("ingredient").forGetter(HopperFilterRecipe::ingredient),
            class_1856.field_46096.fieldOf("filter").forGetter(HopperFilterRecipe::filter),
            class_1799.field_49266.optionalFieldOf("result", class_1799.field_8037).forGetter(HopperFilterRecipe::result),
            class_1799.field_49266.optionalFieldOf("byproduct", class_1799.field_8037).forGetter(HopperFilterRecipe::byproduct),
            com.mojang.serialization.Codec.INT.optionalFieldOf("soul_count", 0).forGetter(HopperFilterRecipe::soulCount)
    ).apply(i, HopperFilterRecipe::new));

    public boolean method_8115(class_9696 input, class_1937 world) {
        return false;
    }

    public class_1799 method_8116(class_9696 input, class_7225.class_7874 lookup) {
        return this.result.method_7972();
    }

    public boolean method_8113(int width, int height) {
        return true;
    }

    public class_1799 method_8110(class_7225.class_7874 lookup) {
        return this.result.method_7972();
    }

    public class_1865<?> method_8119() {
        return null;
    }

    public class_3956<?> method_17716() {
        return BwtRecipes.HOPPER_FILTER_RECIPE_TYPE;
    }
}
