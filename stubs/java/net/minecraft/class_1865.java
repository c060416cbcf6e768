// Stand-in for Minecraft's recipe.RecipeSerializer.
package net.minecraft;

public interface class_1865<T extends class_1860<?>> {  // RecipeSerializer
    class_1865<class_1867> field_9031 = class_2378.method_10230(class_7923.field_41189, class_2960.method_60656("crafting_shapeless"), (class_1865<class_1867>) () -> class_1867.CODEC);  // SHAPELESS
    class_1865<class_3920> field_17347 = class_2378.method_10230(class_7923.field_41189, class_2960.method_60656("campfire_cooking"), (class_1865<class_3920>) () -> class_3920.CODEC);  // CAMPFIRE_COOKING

    com.mojang.serialization.MapCodec<T> method_53736();  // codec

    // Recipes are not sent to the client in the stand-in host: its world shares the server's recipe manager.
    default class_9139<class_9129, T> method_56104() {  // packetCodec
        throw new UnsupportedOperationException("recipes are not synced in the stand-in host");
    }
}
