// Stand-in for Minecraft's loot.context.LootContextParameters.
package net.minecraft;

public class class_181 {  // LootContextParameters
    public static final class_169<class_243> field_24424 = new class_169<>(class_2960.method_60656("origin"));  // ?
}
