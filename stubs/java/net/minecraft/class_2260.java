// Stand-in for Minecraft's block.BrewingStandBlock.
package net.minecraft;

public class class_2260 extends class_2237 {  // BrewingStandBlock
    public class_2260(class_4970.class_2251 settings) { super(settings); }

    public class_2586 method_10123(class_2338 arg0, class_2680 arg1) { return new class_2589(arg0, arg1); }  // createBlockEntity
    public <T extends class_2586> class_5558<T> method_31645(class_1937 arg0, class_2680 arg1, class_2591<T> arg2) {  // getTicker
        return arg0.method_8608() ? null : method_31618(arg2, class_2591.BREWING_STAND, class_2589::method_31665);
    }

    // onUse: the stand's menu opens.
    public class_1269 method_55766(class_2680 arg0, class_1937 arg1, class_2338 arg2, class_1657 arg3, class_3965 arg4) {  // onUse
        if (!arg1.method_8608() && arg1.method_8321(arg2) instanceof class_2589 stand) arg3.method_17355(stand);
        return class_1269.method_29236(arg1.method_8608());
    }
}
