// Stand-in for Minecraft's item.ItemGroups.
package net.minecraft;

public class class_7706 {  // ItemGroups
    public static final class_5321<class_2378<class_1761>> ITEM_GROUP = class_5321.method_29180(class_2960.method_60656("item_group"));
    public static final class_5321<class_1761> field_40195 = class_5321.method_29179(ITEM_GROUP, class_2960.method_60656("building_blocks"));  // BUILDING_BLOCKS
    public static final class_5321<class_1761> field_40743 = class_5321.method_29179(ITEM_GROUP, class_2960.method_60656("natural"));  // NATURAL
    public static final class_5321<class_1761> field_40197 = class_5321.method_29179(ITEM_GROUP, class_2960.method_60656("functional"));  // FUNCTIONAL
    public static final class_5321<class_1761> field_40198 = class_5321.method_29179(ITEM_GROUP, class_2960.method_60656("redstone"));  // REDSTONE
    public static final class_5321<class_1761> field_41060 = class_5321.method_29179(ITEM_GROUP, class_2960.method_60656("tools"));  // TOOLS
    public static final class_5321<class_1761> field_40202 = class_5321.method_29179(ITEM_GROUP, class_2960.method_60656("combat"));  // COMBAT
    public static final class_5321<class_1761> field_41061 = class_5321.method_29179(ITEM_GROUP, class_2960.method_60656("food_and_drink"));  // FOOD_AND_DRINK
    public static final class_5321<class_1761> field_41062 = class_5321.method_29179(ITEM_GROUP, class_2960.method_60656("ingredients"));  // INGREDIENTS
    public static final class_5321<class_1761> field_40205 = class_5321.method_29179(ITEM_GROUP, class_2960.method_60656("spawn_eggs"));  // SPAWN_EGGS
}
