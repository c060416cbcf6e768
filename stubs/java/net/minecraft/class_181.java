// Stand-in for Minecraft's loot.context.LootContextParameters.
package net.minecraft;

public class class_181 {  // LootContextParameters
    public static final class_169<class_1297> field_1226 = new class_169<>(class_2960.method_60656("this_entity"));  // THIS_ENTITY
    public static final class_169<class_243> field_24424 = new class_169<>(class_2960.method_60656("origin"));  // ORIGIN
    public static final class_169<class_2680> field_1224 = new class_169<>(class_2960.method_60656("block_state"));  // BLOCK_STATE
    public static final class_169<class_2586> field_1228 = new class_169<>(class_2960.method_60656("block_entity"));  // BLOCK_ENTITY
    public static final class_169<class_1799> field_1229 = new class_169<>(class_2960.method_60656("tool"));  // TOOL
    public static final class_169<class_1282> field_1231 = new class_169<>(class_2960.method_60656("damage_source"));  // DAMAGE_SOURCE
    public static final class_169<class_1297> field_1230 = new class_169<>(class_2960.method_60656("attacking_entity"));  // ATTACKING_ENTITY
    public static final class_169<class_1297> field_1227 = new class_169<>(class_2960.method_60656("direct_attacking_entity"));  // DIRECT_ATTACKING_ENTITY
    public static final class_169<class_1657> field_1233 = new class_169<>(class_2960.method_60656("last_damage_player"));  // LAST_DAMAGE_PLAYER
}
