// Stand-in for Minecraft's loot.entry.LeafEntry.
package net.minecraft;

public abstract class class_85 extends class_79 {  // LeafEntry

    public abstract static class class_86<T extends class_85.class_86<T>> extends class_79.class_80<T> {  // LeafEntry$Builder
    }
}
