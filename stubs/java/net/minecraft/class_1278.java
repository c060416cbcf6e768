// Stand-in for Minecraft's inventory.SidedInventory.
package net.minecraft;

public interface class_1278 extends class_1263 {  // SidedInventory
    int[] method_5494(class_2350 arg0);  // getAvailableSlots
    boolean method_5492(int arg0, class_1799 arg1, class_2350 arg2);  // canInsert
    boolean method_5493(int arg0, class_1799 arg1, class_2350 arg2);  // canExtract
}
