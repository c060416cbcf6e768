// Stand-in for Minecraft's item.ArmorMaterials.
package net.minecraft;

public class class_1740 {  // ArmorMaterials
    public static final class_6880<class_1741> field_7897 = register("leather", 1, 2, 3, 1, 3, 15, 0.0F, 0.0F, "leather");  // LEATHER
    public static final class_6880<class_1741> field_7887 = register("chainmail", 1, 4, 5, 2, 4, 12, 0.0F, 0.0F, "iron_ingot");  // CHAIN
    public static final class_6880<class_1741> field_7892 = register("iron", 2, 5, 6, 2, 5, 9, 0.0F, 0.0F, "iron_ingot");  // IRON
    public static final class_6880<class_1741> field_7895 = register("gold", 1, 3, 5, 2, 7, 25, 0.0F, 0.0F, "gold_ingot");  // GOLD
    public static final class_6880<class_1741> field_7889 = register("diamond", 3, 6, 8, 3, 11, 10, 2.0F, 0.0F, "diamond");  // DIAMOND
    public static final class_6880<class_1741> field_7890 = register("turtle", 2, 5, 6, 2, 5, 9, 0.0F, 0.0F, "turtle_scute");  // TURTLE
    public static final class_6880<class_1741> field_21977 = register("netherite", 3, 6, 8, 3, 11, 15, 3.0F, 0.1F, "netherite_ingot");  // NETHERITE

    private static class_6880<class_1741> register(String id, int boots, int legs, int chest, int helmet, int body, int enchantability, float toughness, float knockback, String repair) {
        java.util.Map<class_1738.class_8051, Integer> defense = new java.util.EnumMap<>(class_1738.class_8051.class);
        defense.put(class_1738.class_8051.field_41937, boots);
        defense.put(class_1738.class_8051.field_41936, legs);
        defense.put(class_1738.class_8051.field_41935, chest);
        defense.put(class_1738.class_8051.field_41934, helmet);
        defense.put(class_1738.class_8051.field_48838, body);
        class_2960 sound = class_2960.method_60656("item.armor.equip_" + (id.equals("chainmail") ? "chain" : id));
        class_6880<class_3414> equip = class_7923.field_41172.method_55841(sound).<class_6880<class_3414>>map(e -> e).orElseGet(() -> class_6880.method_40223(class_3414.method_47908(sound)));
        return class_2378.method_47985(class_7923.field_48976, class_2960.method_60656(id), new class_1741(defense, enchantability, equip,
                () -> class_1856.method_8091(class_7923.field_41178.method_10223(class_2960.method_60656(repair))), java.util.List.of(new class_1741.class_9196(class_2960.method_60656(id))), toughness, knockback));
    }
}
