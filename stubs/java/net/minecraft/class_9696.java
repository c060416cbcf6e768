// Stand-in for Minecraft's recipe.input.SingleStackRecipeInput.
package net.minecraft;

public record class_9696(class_1799 item) implements class_9695 {  // SingleStackRecipeInput
    public class_1799 method_59984(int arg0) { return arg0 == 0 ? item : class_1799.field_8037; }  // getStackInSlot
    public int method_59983() { return 1; }  // getSize
}
