// Stand-in for Minecraft's block.LoomBlock.
package net.minecraft;

public class class_3716 extends class_2383 {  // LoomBlock
    public class_3716(class_4970.class_2251 settings) {
        super(settings);
        method_9590(field_10647.method_11664().method_11657(field_11177, class_2350.field_11043));
    }

    protected void method_9515(class_2689.class_2690<class_2248, class_2680> arg0) { arg0.method_11667(field_11177); }  // appendProperties
    public class_2680 method_9605(class_1750 arg0) { return method_9564().method_11657(field_11177, arg0.method_8042().method_10153()); }  // getPlacementState

    // onUse: the loom's screen opens.
    public class_1269 method_55766(class_2680 arg0, class_1937 arg1, class_2338 arg2, class_1657 arg3, class_3965 arg4) {
        if (arg1.method_8608()) return class_1269.field_5812;
        arg3.method_17355(method_17454(arg0, arg1, arg2));
        return class_1269.field_21466;
    }
}
