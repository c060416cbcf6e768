// Stand-in for Minecraft's recipe.CampfireCookingRecipe.
package net.minecraft;

public class class_3920 extends class_1874 {  // CampfireCookingRecipe
    public class_3920(String arg0, class_1856 arg1, class_1799 arg2, float arg3, int arg4) { super(class_3956.field_17549, arg0, arg1, arg2, arg3, arg4); }
    public class_1865<?> method_8119() { return null; }  // getSerializer
}
