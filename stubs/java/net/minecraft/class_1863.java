// Stand-in for Minecraft's recipe.RecipeManager.
package net.minecraft;

import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.mojang.serialization.Codec;
import com.mojang.serialization.JsonOps;
import org.slf4j.LoggerFactory;

public class class_1863 {  // RecipeManager
    // Recipe.CODEC: the "type" names the serializer whose codec reads the rest.
    private static final Codec<class_1860<?>> RECIPE_CODEC = class_7923.field_41189.method_39673().dispatch("type", class_1860::method_8119, class_1865::method_53736);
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

    // apply: every data/<ns>/recipe/<path>.json, read through its serializer's codec; a recipe that does not parse is logged and left out.
    public void method_20705(java.util.Map<class_2960, JsonElement> arg0, class_3300 arg1, class_3695 arg2) {  // ?
        com.google.common.collect.Multimap<class_3956<?>, class_8786<?>> byType = com.google.common.collect.ArrayListMultimap.create();
        java.util.Map<class_2960, class_8786<?>> byId = new java.util.LinkedHashMap<>();
        for (java.util.Map.Entry<class_2960, JsonElement> entry : arg0.entrySet()) {
            try {
                class_1860<?> recipe = RECIPE_CODEC.parse(JsonOps.INSTANCE, entry.getValue()).getOrThrow(JsonParseException::new);
                class_8786<?> holder = new class_8786<>(entry.getKey(), recipe);
                byType.put(recipe.method_17716(), holder);
                byId.put(entry.getKey(), holder);
            } catch (IllegalArgumentException | JsonParseException e) {
                LoggerFactory.getLogger("minecraft").error("Parsing error loading recipe {}", entry.getKey(), e);
            }
        }
        field_51481 = byType;
        field_36308 = byId;
        LoggerFactory.getLogger("minecraft").info("Loaded {} recipes", byId.size());
    }
    public java.util.Collection<class_8786<?>> method_8126() { return field_51481.values(); }  // values
}
