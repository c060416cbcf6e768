// Stand-in for Minecraft's inventory.SimpleInventory.
package net.minecraft;

public class class_1277 implements class_1263 {  // SimpleInventory
    public final int size;
    public final class_2371<class_1799> heldStacks;

    public class_1277(int arg0) { size = arg0; heldStacks = class_2371.method_10213(arg0, class_1799.field_8037); }
    public class_1277(class_1799... arg0) { size = arg0.length; heldStacks = class_2371.method_10213(arg0.length, class_1799.field_8037); for (int i = 0; i < arg0.length; i++) heldStacks.set(i, arg0[i]); }

    public int method_5439() { return size; }  // size
    public boolean method_5442() { for (class_1799 s : heldStacks) if (!s.method_7960()) return false; return true; }  // isEmpty
    public class_1799 method_5438(int arg0) { return arg0 >= 0 && arg0 < heldStacks.size() ? heldStacks.get(arg0) : class_1799.field_8037; }  // getStack
    public class_1799 method_5434(int arg0, int arg1) { class_1799 out = class_1262.method_5430(heldStacks, arg0, arg1); if (!out.method_7960()) method_5431(); return out; }  // removeStack
    public class_1799 method_5441(int arg0) { class_1799 s = heldStacks.get(arg0); if (s.method_7960()) return class_1799.field_8037; heldStacks.set(arg0, class_1799.field_8037); return s; }  // removeStack
    public void method_5447(int arg0, class_1799 arg1) { heldStacks.set(arg0, arg1); method_5431(); }  // setStack
    public void method_5431() { }  // markDirty
    public boolean method_5443(class_1657 arg0) { return true; }  // canPlayerUse
    public void method_5448() { heldStacks.clear(); method_5431(); }  // clear
    public class_2499 method_7660(class_7225.class_7874 arg0) {  // toNbtList: each stack held, encoded
        class_2499 list = new class_2499();
        for (class_1799 s : heldStacks) if (!s.method_7960()) list.add(class_1799.field_49266.encodeStart(class_2509.field_11560, s).getOrThrow());
        return list;
    }
    public void method_7659(class_2499 arg0, class_7225.class_7874 arg1) {  // readNbtList: emptied, then each stack decoded is added
        method_5448();
        for (int i = 0; i < arg0.size(); i++) {
            class_1799 s = class_1799.field_49266.parse(class_2509.field_11560, arg0.method_10602(i)).getOrThrow();
            for (int slot = 0; slot < size && !s.method_7960(); slot++) if (heldStacks.get(slot).method_7960()) { heldStacks.set(slot, s); break; }
        }
    }
}
