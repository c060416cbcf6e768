// Stand-in for self_sustainable's recipe.cooking.OvenCookingRecipe.
package org.btwr.self_sustainable.recipe.cooking;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import net.minecraft.*;

public class OvenCookingRecipe extends class_1874 {
    // {"group": text, "ingredient": ingredient, "result": stack, "experience": xp, "cookingtime": ticks}
    public static final MapCodec<OvenCookingRecipe> CODEC = RecordCodecBuilder.mapCodec(i -> i.group(
            Codec.STRING.optionalFieldOf("group", "").forGetter(r -> r.group),
            class_1856.field_46096.fieldOf("ingredient").forGetter(r -> r.ingredient),
            class_1799.field_49266.fieldOf("result").forGetter(r -> r.field_9059),
            Codec.FLOAT.optionalFieldOf("experience", 0.0F).forGetter(r -> r.experience),
            Codec.INT.optionalFieldOf("cookingtime", 200).forGetter(r -> r.cookingTime)
    ).apply(i, OvenCookingRecipe::new));

    public OvenCookingRecipe(String group, class_1856 ingredient, class_1799 result, float experience, int cookingTime) {
        super(Type.INSTANCE, group, ingredient, result, experience, cookingTime);
    }

    public class_1865<?> method_8119() {
        return null;
    }

    public static class Type implements class_3956<OvenCookingRecipe> {
        public static final Type INSTANCE = new Type();
    }
}
