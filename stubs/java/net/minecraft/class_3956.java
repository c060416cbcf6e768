// Stand-in for Minecraft's recipe.RecipeType.
package net.minecraft;

public interface class_3956<T extends class_1860<?>> {  // RecipeType
    class_3956<class_3955> field_9335 = class_3956.of("crafting");  // CRAFTING
    class_3956<class_3859> field_17547 = class_3956.of("blasting");  // ?
    class_3956<class_3920> field_17549 = class_3956.of("campfire_cooking");  // CAMPFIRE_COOKING

    static <T extends class_1860<?>> class_3956<T> of(String id) {
        return class_2378.method_10230(class_7923.field_41188, class_2960.method_60656(id), new class_3956<T>() { public String toString() { return id; } });
    }
}
