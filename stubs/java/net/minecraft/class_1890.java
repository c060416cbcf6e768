// Stand-in for Minecraft's enchantment.EnchantmentHelper.
package net.minecraft;

public class class_1890 {  // EnchantmentHelper
    public static int method_8227(class_5819 arg0, int arg1, int arg2, class_1799 arg3) { return 0; }  // calculateRequiredExperienceLevel
    public static int method_8225(class_6880<class_1887> arg0, class_1799 arg1) { return arg1.method_57825(class_9334.field_49633, class_9304.field_49385).enchantments.getInt(arg0); }  // getLevel
}
