// Stand-in for Minecraft's recipe.book.CraftingRecipeCategory.
package net.minecraft;

public enum class_7710 {  // CraftingRecipeCategory
    BUILDING, REDSTONE, EQUIPMENT, MISC
}
