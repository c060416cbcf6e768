// Stand-in for Minecraft's loot.function.ConditionalLootFunction.
package net.minecraft;

public abstract class class_120 implements class_117 {  // ConditionalLootFunction
    public java.util.List<class_5341> conditions = java.util.List.of();
    public abstract class_1799 method_522(class_1799 arg0, class_47 arg1);  // process
    public final class_1799 apply(class_1799 stack, class_47 context) { return class_5341.all(conditions, context) ? method_522(stack, context) : stack; }
}
