// Stand-in for Minecraft's recipe.SpecialRecipeSerializer.
package net.minecraft;

public class class_1866<T extends class_3955> implements class_1865<T> {  // SpecialRecipeSerializer
    public final class_1866.class_7711<T> factory;
    private final com.mojang.serialization.MapCodec<T> codec;

    public class_1866(class_1866.class_7711<T> arg0) {
        factory = arg0;
        codec = class_7710.CODEC.optionalFieldOf("category", class_7710.MISC).xmap(arg0::create, class_3955::method_45441);
    }

    public com.mojang.serialization.MapCodec<T> method_53736() { return codec; }  // codec

    @FunctionalInterface
    public interface class_7711<T extends class_3955> {  // SpecialRecipeSerializer$Factory
        T create(class_7710 category);
    }
}
