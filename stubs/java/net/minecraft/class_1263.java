// Stand-in for Minecraft's inventory.Inventory.
package net.minecraft;

public interface class_1263 extends class_3829 {  // Inventory
    int method_5439();  // size
    boolean method_5442();  // isEmpty
    class_1799 method_5438(int arg0);  // getStack
    class_1799 method_5434(int arg0, int arg1);  // removeStack
    class_1799 method_5441(int arg0);  // removeStack
    void method_5447(int arg0, class_1799 arg1);  // setStack
    void method_5431();  // markDirty
    boolean method_5443(class_1657 arg0);  // canPlayerUse
    default int method_5444() { return 99; }  // getMaxCountPerStack
    default int method_58350(class_1799 arg0) { Integer max = arg0.method_57824(class_9334.field_50071); return Math.min(method_5444(), max == null ? 1 : max); }  // getMaxCount
    default void method_5435(class_1657 arg0) { }  // onOpen
    default void method_5432(class_1657 arg0) { }  // onClose
    default boolean method_5437(int arg0, class_1799 arg1) { return true; }  // isValid
    static boolean method_49105(class_2586 arg0, class_1657 arg1) { return true; }  // canPlayerUse
}
