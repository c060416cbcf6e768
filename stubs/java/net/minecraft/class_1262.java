// Stand-in for Minecraft's inventory.Inventories.
package net.minecraft;

public class class_1262 {  // Inventories
    public static class_1799 method_5428(java.util.List<class_1799> arg0, int arg1) { if (arg1 < 0 || arg1 >= arg0.size()) return class_1799.field_8037; return arg0.set(arg1, class_1799.field_8037); }  // removeStack
    public static class_1799 method_5430(java.util.List<class_1799> arg0, int arg1, int arg2) { return arg1 >= 0 && arg1 < arg0.size() && !arg0.get(arg1).method_7960() && arg2 > 0 ? arg0.get(arg1).method_7971(arg2) : class_1799.field_8037; }  // splitStack
    public static class_2487 method_5426(class_2487 arg0, class_2371<class_1799> arg1, class_7225.class_7874 arg2) { return arg0; }  // writeNbt
    public static void method_5429(class_2487 arg0, class_2371<class_1799> arg1, class_7225.class_7874 arg2) { }  // readNbt
}
