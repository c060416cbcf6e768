// Stand-in for Minecraft's inventory.CraftingInventory.
package net.minecraft;

public class class_1715 extends class_1277 {  // CraftingInventory
    public final class_1703 handler;
    public final int width;
    public final int height;

    public class_1715(class_1703 arg0, int arg1, int arg2) { super(arg1 * arg2); handler = arg0; width = arg1; height = arg2; }

    public void method_5431() { handler.method_7609(this); }  // markDirty: the handler's contents changed
    public class_9694 method_59961() { return new class_9694(width, height, new java.util.ArrayList<>(heldStacks)); }  // createRecipeInput
}
