// Stand-in for Minecraft's inventory.CraftingResultInventory.
package net.minecraft;

public class class_1731 implements class_1263 {  // CraftingResultInventory
    public final class_2371<class_1799> stacks = class_2371.method_10213(1, class_1799.field_8037);

    public int method_5439() { return 1; }  // size
    public boolean method_5442() { return stacks.get(0).method_7960(); }  // isEmpty
    public class_1799 method_5438(int arg0) { return stacks.get(0); }  // getStack
    public class_1799 method_5434(int arg0, int arg1) { return class_1262.method_5428(stacks, 0); }  // removeStack
    public class_1799 method_5441(int arg0) { return class_1262.method_5428(stacks, 0); }  // removeStack
    public void method_5447(int arg0, class_1799 arg1) { stacks.set(0, arg1); }  // setStack
    public void method_5431() { }  // markDirty
    public boolean method_5443(class_1657 arg0) { return true; }  // canPlayerUse
    public void method_5448() { stacks.clear(); }  // clear
}
