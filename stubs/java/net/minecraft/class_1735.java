// Stand-in for Minecraft's screen.slot.Slot.
package net.minecraft;

public class class_1735 {  // Slot
    public final class_1263 inventory;
    public final int index;
    public final int x;
    public final int y;
    public int field_7874;  // id

    public class_1735(class_1263 arg0, int arg1, int arg2, int arg3) { inventory = arg0; index = arg1; x = arg2; y = arg3; }

    public boolean method_7674(class_1657 arg0) { return true; }  // canTakeItems
    public void method_7667(class_1657 arg0, class_1799 arg1) { method_7668(); }  // onTakeItem
    public boolean method_7680(class_1799 arg0) { return true; }  // canInsert
    public void method_7670(class_1799 arg0, class_1799 arg1) { }  // onQuickTransfer
    public void method_7668() { inventory.method_5431(); }  // markDirty
    public boolean method_7682() { return true; }  // isEnabled
    public void method_7673(class_1799 arg0) { inventory.method_5447(index, arg0); method_7668(); }  // setStackNoCallbacks
    public void method_53512(class_1799 arg0) { inventory.method_5447(index, arg0); method_7668(); }  // setStack
    public class_1799 method_7677() { return inventory.method_5438(index); }  // getStack
    public boolean method_7681() { return !method_7677().method_7960(); }  // hasStack
    public class_1799 method_7671(int arg0) { return inventory.method_5434(index, arg0); }  // takeStack
    public class_1799 method_32756(class_1799 arg0, int arg1) {  // insertStack: up to the count into this slot; what is left
        class_1799 in = method_7677();
        int n = Math.min(Math.min(arg1, arg0.method_7947()), inventory.method_58350(arg0) - in.method_7947());
        if (n <= 0) return arg0;
        if (in.method_7960()) method_53512(arg0.method_7971(n));
        else { arg0.method_7934(n); in.method_7933(n); method_53512(in); }
        return arg0.method_7960() ? class_1799.field_8037 : arg0;
    }
}
