// Stand-in for Minecraft's loot.context.LootContextType.
package net.minecraft;

public class class_176 {  // LootContextType
    public final java.util.Set<class_169<?>> required;
    public final java.util.Set<class_169<?>> allowed;
    public class_176(java.util.Set<class_169<?>> arg0, java.util.Set<class_169<?>> arg1) { required = arg0; allowed = arg1; }
}
