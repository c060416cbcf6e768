// Stand-in for Minecraft's recipe.RawShapedRecipe.
package net.minecraft;

public class class_8957 {  // RawShapedRecipe
    private final int width;
    private final int height;
    private final class_2371<class_1856> ingredients;

    public class_8957(int width, int height, class_2371<class_1856> ingredients) { this.width = width; this.height = height; this.ingredients = ingredients; }
    public int method_59995() { return width; }  // getWidth
    public int method_59996() { return height; }  // getHeight
    public class_2371<class_1856> method_55116() { return ingredients; }  // getIngredients
}
