// Stand-in for Minecraft's recipe.SpecialCraftingRecipe.
package net.minecraft;

public abstract class class_1852 implements class_3955 {  // SpecialCraftingRecipe
    public final class_7710 category;
    public class_1852(class_7710 arg0) { category = arg0; }
    public class_7710 method_45441() { return category; }  // getCategory
    public class_1799 method_8110(class_7225.class_7874 arg0) { return class_1799.field_8037; }  // getResult
    public class_3956<?> method_17716() { return class_3956.field_9335; }  // getType
}
