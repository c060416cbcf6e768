// Stand-in for Minecraft's recipe.CraftingRecipe.
package net.minecraft;

public interface class_3955 extends class_1860<class_9694> {  // CraftingRecipe
    class_7710 method_45441();  // getCategory
}
