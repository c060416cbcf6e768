// Stand-in for Minecraft's loot.function.ConditionalLootFunction.
package net.minecraft;

public abstract class class_120 {  // ConditionalLootFunction
    public abstract class_1799 method_522(class_1799 arg0, class_47 arg1);  // process
}
