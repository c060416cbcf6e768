// Stand-in for Minecraft's component.DataComponentTypes.
package net.minecraft;

public class class_9334 {  // DataComponentTypes
    public static final class_9331<class_1844> field_49651 = register("potion_contents");  // ?
    public static final class_9331<class_8053> field_49607 = register("trim");  // ?
    public static final class_9331<class_9291> field_49614 = register("lodestone_tracker");  // ?
    public static final class_9331<Integer> field_50071 = register("max_stack_size");  // ?
    public static final class_9331<Integer> field_50072 = register("max_damage");  // ?
    public static final class_9331<Integer> field_49629 = register("damage");  // ?
    public static final class_9331<class_2561> field_50239 = register("item_name");  // ?
    public static final class_9331<class_9308> field_49647 = register("map_decorations");  // ?
    public static final class_9331<class_9304> field_49633 = register("enchantments");  // ?
    public static final class_9331<class_9304> field_49643 = register("stored_enchantments");  // STORED_ENCHANTMENTS
    public static final class_9331<class_9285> field_49636 = register("attribute_modifiers");  // ?
    public static final class_9331<Boolean> field_49641 = register("enchantment_glint_override");  // ?
    public static final class_9331<class_4174> field_50075 = register("food");  // ?
    public static final class_9331<class_9424> field_50077 = register("tool");  // ?

    public static <T> class_9331<T> register(String id) {
        class_9331<T> type = class_9331.<T>method_57873().method_57880();
        return class_2378.method_10230(class_7923.field_49658, class_2960.method_60656(id), type);
    }
}
