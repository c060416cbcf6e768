// Stand-in for Minecraft's recipe.RecipeManager.
package net.minecraft;

public class class_1863 {  // RecipeManager
    public com.google.common.collect.Multimap<class_3956<?>, class_8786<?>> field_51481 = com.google.common.collect.ArrayListMultimap.create();  // recipesByType
    public java.util.Map<class_2960, class_8786<?>> field_36308 = new java.util.LinkedHashMap<>();  // recipesById

    @SuppressWarnings("unchecked")
    public <I extends class_9695, T extends class_1860<I>> java.util.List<class_8786<T>> method_30027(class_3956<T> arg0) {  // listAllOfType
        java.util.List<class_8786<T>> out = new java.util.ArrayList<>();
        for (class_8786<?> e : field_51481.get(arg0)) out.add((class_8786<T>) e);
        return out;
    }
    public <I extends class_9695, T extends class_1860<I>> java.util.Optional<class_8786<T>> method_8132(class_3956<T> arg0, I arg1, class_1937 arg2) {  // getFirstMatch
        for (class_8786<T> e : method_30027(arg0)) if (e.comp_1933().method_8115(arg1, arg2)) return java.util.Optional.of(e);
        return java.util.Optional.empty();
    }
    public void method_20705(java.util.Map<class_2960, com.google.gson.JsonElement> arg0, class_3300 arg1, class_3695 arg2) { }  // ?
    public java.util.Collection<class_8786<?>> method_8126() { return field_51481.values(); }  // values
}
