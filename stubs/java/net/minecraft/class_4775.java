// Stand-in for Minecraft's block.SoulFireBlock.
package net.minecraft;

public class class_4775 extends class_4770 {  // SoulFireBlock
    public class_4775(class_4970.class_2251 settings) {
        super(settings, 2.0F);
    }


    public static boolean method_26158(class_2680 arg0) { return arg0.method_27852(class_2246.field_10114) || arg0.method_27852(class_2246.field_22090); }  // isSoulBase
}
