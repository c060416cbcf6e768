// Stand-in for Minecraft's recipe.ShapelessRecipe.
package net.minecraft;

public class class_1867 implements class_3955 {  // ShapelessRecipe
    // {"group": text, "category": name, "result": stack, "ingredients": [ingredient]}
    public static final com.mojang.serialization.MapCodec<class_1867> CODEC = com.mojang.serialization.codecs.RecordCodecBuilder.mapCodec(i -> i.group(
            com.mojang.serialization.Codec.STRING.optionalFieldOf("group", "").forGetter(class_1867::method_8112),
            class_7710.CODEC.optionalFieldOf("category", class_7710.MISC).forGetter(class_1867::method_45441),
            class_1799.field_49266.fieldOf("result").forGetter(r -> r.result),
            class_1856.field_46096.listOf().fieldOf("ingredients").forGetter(class_1867::method_8117)
    ).apply(i, (group, category, result, ingredients) -> new class_1867(group, category, result, class_2371.method_10212(class_1856.method_8091(), ingredients.toArray(class_1856[]::new)))));
    public final String group;
    public final class_7710 category;
    public final class_1799 result;
    public final class_2371<class_1856> ingredients;

    public class_1867(String arg0, class_7710 arg1, class_1799 arg2, class_2371<class_1856> arg3) { group = arg0; category = arg1; result = arg2; ingredients = arg3; }

    public boolean method_8115(class_9694 arg0, class_1937 arg1) {  // matches
        java.util.List<class_1799> left = new java.util.ArrayList<>();
        for (int i = 0; i < arg0.method_59983(); i++) if (!arg0.method_59984(i).method_7960()) left.add(arg0.method_59984(i));
        if (left.size() != ingredients.size()) return false;
        for (class_1856 ing : ingredients) { int k = -1; for (int i = 0; i < left.size(); i++) if (ing.method_8093(left.get(i))) { k = i; break; } if (k < 0) return false; left.remove(k); }
        return true;
    }
    public class_1799 method_17729(class_9694 arg0, class_7225.class_7874 arg1) { return result.method_7972(); }  // ?
    public class_1799 method_8116(class_9694 arg0, class_7225.class_7874 arg1) { return method_17729(arg0, arg1); }  // craft
    public boolean method_8113(int arg0, int arg1) { return arg0 * arg1 >= ingredients.size(); }  // fits
    public class_1799 method_8110(class_7225.class_7874 arg0) { return result; }  // getResult
    public class_2371<class_1856> method_8117() { return ingredients; }  // getIngredients
    public String method_8112() { return group; }  // getGroup
    public class_7710 method_45441() { return category; }  // getCategory
    public class_1865<?> method_8119() { return class_1865.field_9031; }  // getSerializer
    public class_3956<?> method_17716() { return class_3956.field_9335; }  // getType
}
