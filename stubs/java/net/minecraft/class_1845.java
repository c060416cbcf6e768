// Stand-in for Minecraft's recipe.BrewingRecipeRegistry.
package net.minecraft;

public class class_1845 {  // BrewingRecipeRegistry
    public static void method_59699(class_1845.class_9665 arg0) { }  // registerDefaults

    public record class_1846<T>(class_6880<T> from, class_1856 ingredient, class_6880<T> to) {  // BrewingRecipeRegistry$Recipe
    }

    public static class class_9665 {  // BrewingRecipeRegistry$Builder
        public final java.util.List<class_1856> potionTypes = new java.util.ArrayList<>();
        public final java.util.List<class_1845.class_1846<class_1792>> itemRecipes = new java.util.ArrayList<>();
        public final java.util.List<class_1845.class_1846<class_1842>> potionRecipes = new java.util.ArrayList<>();
        public void method_59702(class_1792 arg0) { potionTypes.add(class_1856.method_8091(arg0)); }  // registerPotionType
        public void method_59703(class_1792 arg0, class_1792 arg1, class_1792 arg2) { itemRecipes.add(new class_1845.class_1846<>(class_6880.method_40223(arg0), class_1856.method_8091(arg1), class_6880.method_40223(arg2))); }  // registerItemRecipe
        public void method_59705(class_6880<class_1842> arg0, class_1792 arg1, class_6880<class_1842> arg2) { potionRecipes.add(new class_1845.class_1846<>(arg0, class_1856.method_8091(arg1), arg2)); }  // registerPotionRecipe
    }
}
