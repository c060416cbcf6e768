// Stand-in for Minecraft's enchantment.EnchantmentLevelEntry.
package net.minecraft;

public class class_1889 {  // EnchantmentLevelEntry
    public final class_6880<class_1887> field_9093;  // enchantment
    public final int field_9094;  // level
    public class_1889(class_6880<class_1887> arg0, int arg1) { field_9093 = arg0; field_9094 = arg1; }
}
