// Stand-in for Minecraft's loot.LootTables.
package net.minecraft;

public class class_39 {  // LootTables
    public static final class_5321<class_52> field_844 = class_5321.method_29179(class_7924.field_50079, class_2960.method_60656("empty"));  // EMPTY
}
