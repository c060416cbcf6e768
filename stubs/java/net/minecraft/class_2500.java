// Stand-in for Minecraft's block.SpreadableBlock.
package net.minecraft;

public abstract class class_2500 extends class_2248 {  // SpreadableBlock
    public class_2500(class_4970.class_2251 settings) {
        super(settings);
    }

    protected abstract com.mojang.serialization.MapCodec<? extends class_2500> method_53969();

    protected void method_9514(class_2680 arg0, class_3218 arg1, class_2338 arg2, class_5819 arg3) {  // randomTick
        class_2338 target = arg2.method_10069(arg3.method_43048(3) - 1, arg3.method_43048(5) - 3, arg3.method_43048(3) - 1);
        if (arg1.method_8320(target).method_27852(class_2246.field_10566)) arg1.method_8501(target, method_9564());
    }
}
