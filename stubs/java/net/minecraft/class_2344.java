// Stand-in for Minecraft's block.FarmlandBlock.
package net.minecraft;

public class class_2344 extends class_2248 {  // FarmlandBlock
    public static final class_2758 MOISTURE = class_2758.method_11867("moisture", 0, 7);

    public class_2344(class_4970.class_2251 settings) {
        super(settings);
        method_9590(field_10647.method_11664().method_11657(MOISTURE, 0));
    }

    protected void method_9515(class_2689.class_2690<class_2248, class_2680> arg0) { arg0.method_11667(MOISTURE); }
    protected void method_9514(class_2680 arg0, class_3218 arg1, class_2338 arg2, class_5819 arg3) { }  // randomTick
}
