// Stand-in for Better With Time's recipes.soul_forge.SoulForgeShapedRecipe.
package com.bwt.recipes.soul_forge;

import com.bwt.recipes.BwtRecipes;
import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import java.util.List;
import java.util.Map;
import net.minecraft.*;

public class SoulForgeShapedRecipe implements class_1860<class_9694> {
    // {"pattern": [row of keys, " " for an empty slot], "key": {key: ingredient}, "result": stack}
    public static final MapCodec<SoulForgeShapedRecipe> CODEC = RecordCodecBuilder.mapCodec(i -> i.group(
            Codec.STRING.listOf().fieldOf("pattern").forGetter(r -> r.pattern),
            Codec.unboundedMap(Codec.STRING, class_1856.field_46096).fieldOf("key").forGetter(r -> r.key),
            class_1799.field_49266.fieldOf("result").forGetter(SoulForgeShapedRecipe::getResult)
    ).apply(i, SoulForgeShapedRecipe::new));
    public final List<String> pattern;
    public final Map<String, class_1856> key;
    public final class_8957 raw;
    public final class_2371<class_1856> ingredients;
    public final class_1799 result;

    public SoulForgeShapedRecipe(List<String> pattern, Map<String, class_1856> key, class_1799 result) {
        int width = pattern.stream().mapToInt(String::length).max().orElse(0);
        this.ingredients = class_2371.method_10211();
        for (String row : pattern) {
            for (int x = 0; x < width; x++) {
                String symbol = x < row.length() ? row.substring(x, x + 1) : " ";
                if (!symbol.equals(" ") && !key.containsKey(symbol)) throw new IllegalArgumentException("Pattern references symbol '" + symbol + "' but it's not defined in the key");
                this.ingredients.add(symbol.equals(" ") ? class_1856.method_8091() : key.get(symbol));
            }
        }
        this.pattern = pattern;
        this.key = key;
        this.raw = new class_8957(width, pattern.size(), this.ingredients);
        this.result = result;
    }

    public class_8957 getRaw() {
        return this.raw;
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
