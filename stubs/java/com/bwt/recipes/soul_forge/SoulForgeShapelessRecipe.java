// Stand-in for Better With Time's recipes.soul_forge.SoulForgeShapelessRecipe.
package com.bwt.recipes.soul_forge;

import com.bwt.recipes.BwtRecipes;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import net.minecraft.*;

public class SoulForgeShapelessRecipe implements class_1860<class_9694> {
    // {"ingredients": [ingredient], "result": stack}
    public static final MapCodec<SoulForgeShapelessRecipe> CODEC = RecordCodecBuilder.mapCodec(i -> i.group(
            class_1799.field_49266.fieldOf("result").forGetter(SoulForgeShapelessRecipe::getResult),
            class_1856.field_46096.listOf().fieldOf("ingredients").forGetter(SoulForgeShapelessRecipe::method_8117)
    ).apply(i, (result, ingredients) -> new SoulForgeShapelessRecipe(result, class_2371.method_10212(class_1856.method_8091(), ingredients.toArray(class_1856[]::new)))));
    public final class_1799 result;
    public final class_2371<class_1856> ingredients;

    public SoulForgeShapelessRecipe(class_1799 result, class_2371<class_1856> ingredients) {
        this.result = result;
        this.ingredients = ingredients;
    }

    public class_1799 getResult() {
        return this.result;
    }

    public class_2371<class_1856> method_8117() {
        return this.ingredients;
    }

    public boolean method_8115(class_9694 input, class_1937 world) {
        return false;
    }

    public class_1799 method_8116(class_9694 input, class_7225.class_7874 lookup) {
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
        return BwtRecipes.SOUL_FORGE_RECIPE_TYPE;
    }
}
