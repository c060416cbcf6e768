// Stand-in for Minecraft's recipe.AbstractCookingRecipe.
package net.minecraft;

public abstract class class_1874 implements class_1860<class_9696> {  // AbstractCookingRecipe
    public final class_3956<?> type;
    public final String group;
    public final class_1856 ingredient;
    public final class_1799 field_9059;  // result
    public final float experience;
    public final int cookingTime;

    public class_1874(class_3956<?> arg0, String arg1, class_1856 arg2, class_1799 arg3, float arg4, int arg5) { type = arg0; group = arg1; ingredient = arg2; field_9059 = arg3; experience = arg4; cookingTime = arg5; }

    public boolean method_8115(class_9696 arg0, class_1937 arg1) { return ingredient.method_8093(arg0.item()); }  // matches
    public class_1799 method_59982(class_9696 arg0, class_7225.class_7874 arg1) { return field_9059.method_7972(); }  // ?
    public class_1799 method_8116(class_9696 arg0, class_7225.class_7874 arg1) { return method_59982(arg0, arg1); }  // craft
    public boolean method_8113(int arg0, int arg1) { return true; }  // fits
    public class_1799 method_8110(class_7225.class_7874 arg0) { return field_9059; }  // getResult
    public class_2371<class_1856> method_8117() { class_2371<class_1856> l = class_2371.method_10211(); l.add(ingredient); return l; }  // getIngredients
    public String method_8112() { return group; }  // getGroup
    public class_3956<?> method_17716() { return type; }  // getType
    public int method_8167() { return cookingTime; }  // getCookingTime
}
