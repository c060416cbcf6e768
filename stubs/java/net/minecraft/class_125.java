// Stand-in for Minecraft's loot.function.EnchantedCountIncreaseLootFunction.
package net.minecraft;

public class class_125 extends class_120 {  // EnchantedCountIncreaseLootFunction
    public final class_6880<class_1887> field_51798;  // enchantment
    public final class_5658 field_1082;  // count
    public final int field_1083;  // limit
    public class_125(class_6880<class_1887> arg0, class_5658 arg1, int arg2) { field_51798 = arg0; field_1082 = arg1; field_1083 = arg2; }
    public class_1799 method_522(class_1799 arg0, class_47 arg1) { return arg0; }  // process
}
