// Stand-in for Minecraft's item.ItemUsage.
package net.minecraft;

public class class_5328 {  // ItemUsage
    public static class_1799 method_30012(class_1799 arg0, class_1657 arg1, class_1799 arg2) {  // exchangeStack: one of the stack for the output, which goes to the inventory while any of the stack is left
        arg0.method_57008(1, arg1);
        if (arg0.method_7960()) return arg2;
        if (!arg1.method_31548().method_7394(arg2)) arg1.method_7328(arg2, false);
        return arg0;
    }
}
