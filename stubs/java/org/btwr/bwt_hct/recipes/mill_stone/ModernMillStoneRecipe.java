// Stand-in for bwt_hct's recipes.mill_stone.ModernMillStoneRecipe.
package org.btwr.bwt_hct.recipes.mill_stone;

import java.util.List;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import net.minecraft.*;

public class ModernMillStoneRecipe implements class_1860<class_9696> {
    // {"ingredients": [ingredient], "results": [stack]}
    public static final MapCodec<ModernMillStoneRecipe> CODEC = RecordCodecBuilder.mapCodec(i -> i.group(
            class_1856.field_46096.listOf().fieldOf("ingredients").forGetter(ModernMillStoneRecipe::method_8117),
            class_1799.field_49266.listOf().fieldOf("results").forGetter(ModernMillStoneRecipe::getResults)
    ).apply(i, (ingredients, results) -> new ModernMillStoneRecipe(class_2371.method_10212(class_1856.method_8091(), ingredients.toArray(class_1856[]::new)), results)));
    public final class_2371<class_1856> ingredients;
    public final List<class_1799> results;

    public ModernMillStoneRecipe(class_2371<class_1856> ingredients, List<class_1799> results) {
        this.ingredients = ingredients;
        this.results = results;
    }

    public List<class_1799> getResults() {
        return this.results;
    }

    public class_2371<class_1856> method_8117() {
        return this.ingredients;
    }

    public boolean method_8115(class_9696 input, class_1937 world) {
        return !this.ingredients.isEmpty() && this.ingredients.get(0).method_8093(input.method_59984(0));
    }

    public class_1799 method_8116(class_9696 input, class_7225.class_7874 lookup) {
        return this.method_8110(lookup);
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
        return Type.INSTANCE;
    }

    public static class Type implements class_3956<ModernMillStoneRecipe> {
        public static final Type INSTANCE = new Type();
    }
}
