// Stand-in for Minecraft's enchantment.EnchantmentHelper.
package net.minecraft;

public class class_1890 {  // EnchantmentHelper
    public static int method_8227(class_5819 arg0, int arg1, int arg2, class_1799 arg3) { return 0; }  // calculateRequiredExperienceLevel
    public static int getEquipmentLevel(class_6880<class_1887> enchantment, class_1309 entity) {
        int level = 0;
        for (class_1304 slot : class_1304.values()) level = Math.max(level, method_8225(enchantment, entity.method_6118(slot)));
        return level;
    }
    public static int method_8225(class_6880<class_1887> arg0, class_1799 arg1) { return arg1.method_57825(class_9334.field_49633, class_9304.field_49385).enchantments.getInt(arg0); }  // getLevel
}
