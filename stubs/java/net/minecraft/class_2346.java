// Stand-in for Minecraft's block.FallingBlock.
package net.minecraft;

public abstract class class_2346 extends class_2248 implements class_5688 {  // FallingBlock
    public class_2346(class_4970.class_2251 settings) {
        super(settings);
    }

    public int method_10130(class_2680 arg0, class_1922 arg1, class_2338 arg2) { return -16777216; }  // getColor
    public static boolean method_10128(class_2680 arg0) { return arg0.method_26215() || arg0.method_45474() || !arg0.method_26227().method_15769(); }  // canFallThrough

    // Placed or next to a change, it checks 2 ticks later whether it can fall.
    protected void method_9615(class_2680 arg0, class_1937 arg1, class_2338 arg2, class_2680 arg3, boolean arg4) { arg1.method_39279(arg2, this, 2); }  // onBlockAdded
    protected class_2680 method_9559(class_2680 arg0, class_2350 arg1, class_2680 arg2, class_1936 arg3, class_2338 arg4, class_2338 arg5) {  // getStateForNeighborUpdate
        arg3.method_39279(arg4, this, 2);
        return arg0;
    }
    protected void method_9588(class_2680 arg0, class_3218 arg1, class_2338 arg2, class_5819 arg3) {  // scheduledTick
        if (method_10128(arg1.method_8320(arg2.method_10074())) && arg2.method_10264() >= arg1.method_31607()) class_1540.method_40005(arg1, arg2, arg0);
    }
}
