// Stand-in for Minecraft's recipe.book.CraftingRecipeCategory.
package net.minecraft;

public enum class_7710 {  // CraftingRecipeCategory
    BUILDING, REDSTONE, EQUIPMENT, MISC;

    public static final com.mojang.serialization.Codec<class_7710> CODEC = com.mojang.serialization.Codec.STRING.xmap(
            s -> valueOf(s.toUpperCase(java.util.Locale.ROOT)), c -> c.name().toLowerCase(java.util.Locale.ROOT));
}
