// Stand-in for Minecraft's recipe.Recipe.
package net.minecraft;

public interface class_1860<T extends class_9695> {  // Recipe
    boolean method_8115(T input, class_1937 world);  // matches
    class_1799 method_8116(T input, class_7225.class_7874 lookup);  // craft
    boolean method_8113(int width, int height);  // fits
    class_1799 method_8110(class_7225.class_7874 lookup);  // getResult
    class_1865<?> method_8119();  // getSerializer
    class_3956<?> method_17716();  // getType
    default class_2371<class_1799> method_8111(T input) { return class_2371.method_10213(input.method_59983(), class_1799.field_8037); }  // getRemainder
    default class_2371<class_1856> method_8117() { return class_2371.method_10211(); }  // getIngredients
    default java.lang.String method_8112() { return ""; }  // getGroup
}
