// Stand-in for Minecraft's recipe.input.RecipeInput.
package net.minecraft;

public interface class_9695 {  // RecipeInput
    class_1799 method_59984(int slot);  // getStackInSlot
    int method_59983();  // getSize
}
