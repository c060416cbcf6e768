// Stand-in for Minecraft's recipe.RawShapedRecipe.
package net.minecraft;

public class class_8957 {  // RawShapedRecipe
    private final int width;

    public class_8957(int width, int height, class_2371<class_1856> ingredients) { this.width = width; }
    public int method_59995() { return width; }  // getWidth
}
