// Stand-in for Minecraft's loot.function.SetCountLootFunction.
package net.minecraft;

public class class_141 extends class_120 {  // SetCountLootFunction
    public final class_5658 count;
    public final boolean add;
    public class_141(class_5658 count, boolean add) { this.count = count; this.add = add; }
    public class_1799 method_522(class_1799 arg0, class_47 arg1) {  // process
        arg0.method_7939((add ? arg0.method_7947() : 0) + count.method_366(arg1));
        return arg0;
    }
}
