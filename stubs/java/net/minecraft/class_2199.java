// Stand-in for Minecraft's block.AnvilBlock.
package net.minecraft;

public class class_2199 extends class_2346 {  // AnvilBlock
    public class_2199(class_4970.class_2251 settings) {
        super(settings);
    }

    public class_1269 method_55766(class_2680 arg0, class_1937 arg1, class_2338 arg2, class_1657 arg3, class_3965 arg4) {  // onUse
        if (arg1.method_8608()) return class_1269.field_5812;
        arg3.method_17355(method_17454(arg0, arg1, arg2));
        return class_1269.field_21466;
    }

    public class_3908 method_17454(class_2680 arg0, class_1937 arg1, class_2338 arg2) { return null; }  // createScreenHandlerFactory
}
