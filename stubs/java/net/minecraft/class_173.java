// Stand-in for Minecraft's loot.context.LootContextTypes.
package net.minecraft;

public class class_173 {  // LootContextTypes
    public static final class_176 field_1172 = new class_176(java.util.Set.of(class_181.field_1224, class_181.field_24424, class_181.field_1229),  // BLOCK
            java.util.Set.of(class_181.field_1226, class_181.field_1228));
    public static final class_176 field_1173 = new class_176(java.util.Set.of(class_181.field_1226, class_181.field_24424, class_181.field_1231),  // ENTITY
            java.util.Set.of(class_181.field_1230, class_181.field_1227, class_181.field_1233));
    public static final class_176 field_16235 = new class_176(java.util.Set.of(class_181.field_24424, class_181.field_1226), java.util.Set.of());  // GIFT
    public static final class_176 field_1176 = new class_176(java.util.Set.of(class_181.field_24424, class_181.field_1229),  // FISHING
            java.util.Set.of(class_181.field_1226));
}
