// Stand-in for Minecraft's block.FireBlock.
package net.minecraft;

public class class_2358 extends class_4770 {  // FireBlock
    public static final class_2758 AGE = class_2758.method_11867("age", 0, 15);

    public class_2358(class_4970.class_2251 settings) {
        super(settings, 1.0F);
        method_9590(field_10647.method_11664().method_11657(AGE, 0));
    }

    protected com.mojang.serialization.MapCodec<? extends class_2358> method_53969() { return null; }

    protected void method_9515(class_2689.class_2690<class_2248, class_2680> arg0) { arg0.method_11667(AGE); }

    public void method_10196(class_1937 arg0, class_2338 arg1, int arg2, class_5819 arg3, int arg4) {  // trySpreadingFire
        if (arg3.method_43048(arg2) != 0) return;
        class_2680 state = arg0.method_8320(arg1);
        if (state.method_26215()) return;
        if (arg3.method_43048(arg4 + 10) < 5) arg0.method_8652(arg1, method_9564().method_11657(AGE, Math.min(15, arg4 + arg3.method_43048(5) / 4)), 3);
        else arg0.method_8650(arg1, false);
    }
}
