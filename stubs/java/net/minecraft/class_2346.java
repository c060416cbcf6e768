// Stand-in for Minecraft's block.FallingBlock.
package net.minecraft;

public abstract class class_2346 extends class_2248 implements class_5688 {  // FallingBlock
    public class_2346(class_4970.class_2251 settings) {
        super(settings);
    }

    protected abstract com.mojang.serialization.MapCodec<? extends class_2346> method_53969();

    public int method_10130(class_2680 arg0, class_1922 arg1, class_2338 arg2) { return -16777216; }  // getColor
    public static boolean method_10128(class_2680 arg0) { return arg0.method_26215() || arg0.method_45474() || !arg0.method_26227().method_15769(); }  // canFallThrough
}
