// Stand-in for Better With Time's recipes.turntable.TurntableRecipe.
package com.bwt.recipes.turntable;

import com.bwt.recipes.BlockIngredient;
import com.bwt.recipes.BwtRecipes;
import java.util.List;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import net.minecraft.*;

public class TurntableRecipe implements class_1860<class_9696> {
    // {"ingredient": block ingredient, "output": block id, "drops": [stack]}
    public static final MapCodec<TurntableRecipe> CODEC = RecordCodecBuilder.mapCodec(i -> i.group(
            BlockIngredient.CODEC.fieldOf("ingredient").forGetter(TurntableRecipe::getIngredient),
            class_7923.field_41175.method_39673().fieldOf("output").forGetter(TurntableRecipe::getOutput),
            class_1799.field_49266.listOf().optionalFieldOf("drops", List.of()).forGetter(TurntableRecipe::getDrops)
    ).apply(i, TurntableRecipe::new));
    public final BlockIngredient ingredient;
    public final class_2248 output;
    public final List<class_1799> drops;

    public TurntableRecipe(BlockIngredient ingredient, class_2248 output, List<class_1799> drops) {
        this.ingredient = ingredient;
        this.output = output;
        this.drops = drops;
    }

    public BlockIngredient getIngredient() {
        return this.ingredient;
    }

    public class_2248 getOutput() {
        return this.output;
    }

    public List<class_1799> getDrops() {
        return this.drops;
    }

    public boolean method_8115(class_9696 input, class_1937 world) {
        return false;
    }

    public class_1799 method_8116(class_9696 input, class_7225.class_7874 lookup) {
        return new class_1799(this.output);
    }

    public boolean method_8113(int width, int height) {
        return true;
    }

    public class_1799 method_8110(class_7225.class_7874 lookup) {
        return new class_1799(this.output);
    }

    public class_1865<?> method_8119() {
        return null;
    }

    public class_3956<?> method_17716() {
        return BwtRecipes.TURNTABLE_RECIPE_TYPE;
    }
}
