// Stand-in for Minecraft's loot.context.LootContextParameter.
package net.minecraft;

public class class_169<T> {  // LootContextParameter
    public final class_2960 id;
    public class_169(class_2960 arg0) { id = arg0; }
}
