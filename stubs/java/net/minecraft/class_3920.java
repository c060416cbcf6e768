// Stand-in for Minecraft's recipe.CampfireCookingRecipe.
package net.minecraft;

public class class_3920 extends class_1874 {  // CampfireCookingRecipe
    // {"group": text, "ingredient": ingredient, "result": stack, "experience": xp, "cookingtime": ticks}
    public static final com.mojang.serialization.MapCodec<class_3920> CODEC = com.mojang.serialization.codecs.RecordCodecBuilder.mapCodec(i -> i.group(
            com.mojang.serialization.Codec.STRING.optionalFieldOf("group", "").forGetter(r -> r.group),
            class_1856.field_46096.fieldOf("ingredient").forGetter(r -> r.ingredient),
            class_1799.field_49266.fieldOf("result").forGetter(r -> r.field_9059),
            com.mojang.serialization.Codec.FLOAT.optionalFieldOf("experience", 0.0F).forGetter(r -> r.experience),
            com.mojang.serialization.Codec.INT.optionalFieldOf("cookingtime", 100).forGetter(r -> r.cookingTime)
    ).apply(i, class_3920::new));
    public class_3920(String arg0, class_1856 arg1, class_1799 arg2, float arg3, int arg4) { super(class_3956.field_17549, arg0, arg1, arg2, arg3, arg4); }
    public class_1865<?> method_8119() { return class_1865.field_17347; }  // getSerializer
}
