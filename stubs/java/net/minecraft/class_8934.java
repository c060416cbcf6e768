// Stand-in for Minecraft's inventory.LootableInventory.
package net.minecraft;

public interface class_8934 extends class_1263 {  // LootableInventory
    class_2338 method_11016();  // getPos
    class_1937 method_10997();  // getWorld
}
