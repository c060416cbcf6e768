// Stand-in for Minecraft's item.ItemUsage.
package net.minecraft;

public class class_5328 {  // ItemUsage
    public static class_1799 method_30012(class_1799 arg0, class_1657 arg1, class_1799 arg2) { arg0.method_57008(1, arg1); return arg0.method_7960() ? arg2 : arg0; }  // exchangeStack
}
