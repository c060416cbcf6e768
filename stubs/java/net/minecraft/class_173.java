// Stand-in for Minecraft's loot.context.LootContextTypes.
package net.minecraft;

public class class_173 {  // LootContextTypes
    public static final class_176 field_1172 = new class_176(java.util.Set.of(), java.util.Set.of(class_181.field_24424));  // ?
}
