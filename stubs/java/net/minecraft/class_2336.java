// Stand-in for Minecraft's block.EnderChestBlock.
package net.minecraft;

public class class_2336 extends class_2237 {  // EnderChestBlock
    public class_2336(class_4970.class_2251 settings) {
        super(settings);
    }

    public class_2586 method_10123(class_2338 arg0, class_2680 arg1) { return new class_2611(arg0, arg1); }
    public class_1269 method_55766(class_2680 arg0, class_1937 arg1, class_2338 arg2, class_1657 arg3, class_3965 arg4) { return class_1269.field_5812; }  // onUse
}
