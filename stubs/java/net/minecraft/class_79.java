// Stand-in for Minecraft's loot.entry.LootPoolEntry.
package net.minecraft;

public abstract class class_79 {  // LootPoolEntry

    public abstract static class class_80<T extends class_79.class_80<T>> {  // LootPoolEntry$Builder
        public abstract class_79 method_419();  // build
    }
}
