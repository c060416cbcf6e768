// Stand-in for Minecraft's registry.Registries.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_7923 {  // Registries
    public static final Map<class_5321<?>, class_2378<?>> ROOT = new LinkedHashMap<>();
    public static final class_2378<class_3828<?>> field_41161 = add(new class_2370<>(class_5321.method_29180(class_2960.method_60656("worldgen/structure_processor"))));  // STRUCTURE_PROCESSOR
    public static final class_2378<class_1741> field_48976 = add(new class_2370<>(class_5321.method_29180(class_2960.method_60656("armor_material"))));  // ARMOR_MATERIAL
    public static final class_2378<class_9331<?>> field_49658 = add(new class_2370<>(class_5321.method_29180(class_2960.method_60656("data_component_type"))));  // DATA_COMPONENT_TYPE
    public static final class_2378<class_9428> field_50078 = add(new class_2370<>(class_5321.method_29180(class_2960.method_60656("map_decoration_type"))));  // MAP_DECORATION_TYPE
    public static final class_2378<class_2396<?>> field_41180 = add(new class_2370<>(class_5321.method_29180(class_2960.method_60656("particle_type"))));  // PARTICLE_TYPE
    public static final class_2378<class_3414> field_41172 = add(new class_2370<>(class_5321.method_29180(class_2960.method_60656("sound_event"))));  // SOUND_EVENT
    public static final class_7922<class_3611> field_41173 = add(new class_2348<>("empty", class_5321.method_29180(class_2960.method_60656("fluid"))));  // FLUID
    public static final class_2378<class_1291> field_41174 = add(new class_2370<>(class_5321.method_29180(class_2960.method_60656("mob_effect"))));  // STATUS_EFFECT
    public static final class_7922<class_2248> field_41175 = add(new class_2348<>("air", class_5321.method_29180(class_2960.method_60656("block"))));  // BLOCK
    public static final class_7922<class_1299<?>> field_41177 = add(new class_2348<>("pig", class_5321.method_29180(class_2960.method_60656("entity_type"))));  // ENTITY_TYPE
    public static final class_7922<class_1792> field_41178 = add(new class_2348<>("air", class_5321.method_29180(class_2960.method_60656("item"))));  // ITEM
    public static final class_2378<class_1761> field_44687 = add(new class_2370<>(class_5321.method_29180(class_2960.method_60656("item_group"))));  // ITEM_GROUP
    public static final class_2378<class_1842> field_41179 = add(new class_2370<>(class_5321.method_29180(class_2960.method_60656("potion"))));  // POTION
    public static final class_2378<class_2591<?>> field_41181 = add(new class_2370<>(class_5321.method_29180(class_2960.method_60656("block_entity_type"))));  // BLOCK_ENTITY_TYPE
    public static final class_2378<class_2960> field_41183 = add(new class_2370<>(class_5321.method_29180(class_2960.method_60656("custom_stat"))));  // CUSTOM_STAT
    public static final class_2378<class_3917<?>> field_41187 = add(new class_2370<>(class_5321.method_29180(class_2960.method_60656("menu"))));  // SCREEN_HANDLER
    public static final class_2378<class_3956<?>> field_41188 = add(new class_2370<>(class_5321.method_29180(class_2960.method_60656("recipe_type"))));  // RECIPE_TYPE
    public static final class_2378<class_1865<?>> field_41189 = add(new class_2370<>(class_5321.method_29180(class_2960.method_60656("recipe_serializer"))));  // RECIPE_SERIALIZER
    public static final class_2378<class_1320> field_41190 = add(new class_2370<>(class_5321.method_29180(class_2960.method_60656("attribute"))));  // ATTRIBUTE
    public static final class_2378<class_3448<?>> field_41193 = add(new class_2370<>(class_5321.method_29180(class_2960.method_60656("stat_type"))));  // STAT_TYPE
    public static final class_7922<class_3854> field_41194 = add(new class_2348<>("plains", class_5321.method_29180(class_2960.method_60656("villager_type"))));  // VILLAGER_TYPE
    public static final class_7922<class_3852> field_41195 = add(new class_2348<>("none", class_5321.method_29180(class_2960.method_60656("villager_profession"))));  // VILLAGER_PROFESSION

    private static <R extends class_2378<?>> R add(R registry) {
        ROOT.put(registry.method_30517(), registry);
        return registry;
    }
}
