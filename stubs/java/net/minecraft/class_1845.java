// Stand-in for Minecraft's recipe.BrewingRecipeRegistry.
package net.minecraft;

public class class_1845 {  // BrewingRecipeRegistry
    public final java.util.List<class_1856> potionTypes;
    public final java.util.List<class_1845.class_1846<class_1792>> itemRecipes;
    public final java.util.List<class_1845.class_1846<class_1842>> potionRecipes;

    public class_1845(java.util.List<class_1856> potionTypes, java.util.List<class_1845.class_1846<class_1792>> itemRecipes, java.util.List<class_1845.class_1846<class_1842>> potionRecipes) {
        this.potionTypes = potionTypes;
        this.itemRecipes = itemRecipes;
        this.potionRecipes = potionRecipes;
    }

    // create: the defaults registered on a builder.
    public static class_1845 create() {
        class_1845.class_9665 builder = new class_1845.class_9665();
        method_59699(builder);
        return builder.build();
    }

    public static void method_59699(class_1845.class_9665 arg0) { }  // registerDefaults

    public boolean isValidIngredient(class_1799 stack) {
        for (class_1845.class_1846<?> recipe : itemRecipes) if (recipe.ingredient().method_8093(stack)) return true;
        for (class_1845.class_1846<?> recipe : potionRecipes) if (recipe.ingredient().method_8093(stack)) return true;
        return false;
    }

    public boolean hasRecipe(class_1799 input, class_1799 ingredient) { return craft(ingredient, input) != input; }

    // craft: a potion of a container type becomes the recipe's container, or its potion the recipe's potion.
    public class_1799 craft(class_1799 ingredient, class_1799 input) {
        if (input.method_7960() || potionTypes.stream().noneMatch(type -> type.method_8093(input))) return input;
        class_1844 contents = input.method_57824(class_9334.field_49651);
        if (contents == null || contents.potion().isEmpty()) return input;
        for (class_1845.class_1846<class_1792> recipe : itemRecipes)
            if (input.method_31574(recipe.from().comp_349()) && recipe.ingredient().method_8093(ingredient)) return class_1844.method_57400(recipe.to().comp_349(), contents.potion().get());
        for (class_1845.class_1846<class_1842> recipe : potionRecipes)
            if (recipe.from().equals(contents.potion().get()) && recipe.ingredient().method_8093(ingredient)) return class_1844.method_57400(input.method_7909(), recipe.to());
        return input;
    }

    public record class_1846<T>(class_6880<T> from, class_1856 ingredient, class_6880<T> to) {  // BrewingRecipeRegistry$Recipe
    }

    public static class class_9665 {  // BrewingRecipeRegistry$Builder
        public final java.util.List<class_1856> potionTypes = new java.util.ArrayList<>();
        public final java.util.List<class_1845.class_1846<class_1792>> itemRecipes = new java.util.ArrayList<>();
        public final java.util.List<class_1845.class_1846<class_1842>> potionRecipes = new java.util.ArrayList<>();
        public void method_59702(class_1792 arg0) { potionTypes.add(class_1856.method_8091(arg0)); }  // registerPotionType
        public void method_59703(class_1792 arg0, class_1792 arg1, class_1792 arg2) { itemRecipes.add(new class_1845.class_1846<>(class_6880.method_40223(arg0), class_1856.method_8091(arg1), class_6880.method_40223(arg2))); }  // registerItemRecipe
        public void method_59705(class_6880<class_1842> arg0, class_1792 arg1, class_6880<class_1842> arg2) { potionRecipes.add(new class_1845.class_1846<>(arg0, class_1856.method_8091(arg1), arg2)); }  // registerPotionRecipe
        public class_1845 build() { return new class_1845(java.util.List.copyOf(potionTypes), java.util.List.copyOf(itemRecipes), java.util.List.copyOf(potionRecipes)); }
    }
}
