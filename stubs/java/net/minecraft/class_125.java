// Stand-in for Minecraft's loot.function.EnchantedCountIncreaseLootFunction.
package net.minecraft;

public class class_125 extends class_120 {  // EnchantedCountIncreaseLootFunction
    public final class_6880<class_1887> field_51798;  // enchantment
    public final class_5658 field_1082;  // count
    public final int field_1083;  // limit
    public class_125(class_6880<class_1887> arg0, class_5658 arg1, int arg2) { field_51798 = arg0; field_1082 = arg1; field_1083 = arg2; }
    // process: the attacker's level of the enchantment times the count is added, up to the limit when there is one.
    public class_1799 method_522(class_1799 arg0, class_47 arg1) {
        if (arg1.method_296(class_181.field_1230) instanceof class_1309 attacker) {
            int level = class_1890.getEquipmentLevel(field_51798, attacker);
            if (level == 0) return arg0;
            arg0.method_7933(Math.round(level * field_1082.method_32454(arg1)));
            if (field_1083 > 0 && arg0.method_7947() > field_1083) arg0.method_7939(field_1083);
        }
        return arg0;
    }
}
