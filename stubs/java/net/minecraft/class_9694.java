// Stand-in for Minecraft's recipe.input.CraftingRecipeInput.
package net.minecraft;

public class class_9694 implements class_9695 {  // CraftingRecipeInput
    public final int width;
    public final int height;
    public final java.util.List<class_1799> stacks;

    public class_9694(int arg0, int arg1, java.util.List<class_1799> arg2) { width = arg0; height = arg1; stacks = arg2; }

    public class_1799 method_59984(int arg0) { return stacks.get(arg0); }  // getStackInSlot
    public int method_59983() { return stacks.size(); }  // getSize
    public class_1799 method_59985(int arg0, int arg1) { return stacks.get(arg0 + arg1 * width); }  // getStackInSlot
    public int method_59991() { return width; }  // getWidth
    public int method_59992() { return height; }  // getHeight
}
