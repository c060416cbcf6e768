// Stand-in for Minecraft's block.FletchingTableBlock.
package net.minecraft;

public class class_3712 extends class_2248 {  // FletchingTableBlock
    public class_3712(class_4970.class_2251 settings) {
        super(settings);
    }

    public class_1269 method_55766(class_2680 arg0, class_1937 arg1, class_2338 arg2, class_1657 arg3, class_3965 arg4) { return class_1269.field_5811; }  // onUse
}
