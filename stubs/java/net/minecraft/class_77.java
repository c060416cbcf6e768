// Stand-in for Minecraft's loot.entry.ItemEntry.
package net.minecraft;

public class class_77 extends class_85 {  // ItemEntry
    public final class_1792 item;
    public class_77(class_1792 item) { this.item = item; }
    protected void method_433(java.util.function.Consumer<class_1799> arg0, class_47 arg1) { arg0.accept(new class_1799(item)); }  // generateLoot
}
