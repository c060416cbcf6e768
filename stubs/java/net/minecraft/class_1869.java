// Stand-in for Minecraft's recipe.ShapedRecipe.
package net.minecraft;

public class class_1869 implements class_3955 {  // ShapedRecipe
    public final class_8957 raw;
    public final class_1799 result;
    public final String group;
    public final class_7710 category;

    public class_1869(String arg0, class_7710 arg1, class_8957 arg2, class_1799 arg3) { group = arg0; category = arg1; raw = arg2; result = arg3; }

    public boolean method_8115(class_9694 arg0, class_1937 arg1) { return false; }  // matches
    public class_1799 method_17727(class_9694 arg0, class_7225.class_7874 arg1) { return result.method_7972(); }  // ?
    public class_1799 method_8116(class_9694 arg0, class_7225.class_7874 arg1) { return method_17727(arg0, arg1); }  // craft
    public boolean method_8113(int arg0, int arg1) { return true; }  // fits
    public class_1799 method_8110(class_7225.class_7874 arg0) { return result; }  // getResult
    public String method_8112() { return group; }  // getGroup
    public class_7710 method_45441() { return category; }  // getCategory
    public class_1865<?> method_8119() { return null; }  // getSerializer
    public class_3956<?> method_17716() { return class_3956.field_9335; }  // getType
}
