// Stand-in for Minecraft's screen.ScreenHandlerType.
package net.minecraft;

public class class_3917<T extends class_1703> {  // ScreenHandlerType
    public static final class_3917<class_1714> field_17333 = class_2378.method_10230(class_7923.field_41187, class_2960.method_60656("crafting"), new class_3917<>(class_1714::new, class_7701.field_40182));  // CRAFTING
    public static final class_3917<class_1708> field_17343 = class_2378.method_10230(class_7923.field_41187, class_2960.method_60656("brewing_stand"), new class_3917<>(class_1708::new, class_7701.field_40182));  // BREWING_STAND
    public static final class_3917<class_1718> field_17338 = class_2378.method_10230(class_7923.field_41187, class_2960.method_60656("enchantment"), new class_3917<>(class_1718::new, class_7701.field_40182));  // ENCHANTMENT
    public final class_3917.class_3918<T> factory;
    public final class_7699 requiredFeatures;
    public class_3917(class_3917.class_3918<T> arg0, class_7699 arg1) { factory = arg0; requiredFeatures = arg1; }

    public interface class_3918<T extends class_1703> {  // ScreenHandlerType$Factory
        T create(int syncId, class_1661 playerInventory);
    }
}
