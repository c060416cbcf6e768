// Stand-in for Minecraft's entity.effect.StatusEffects.
package net.minecraft;

public class class_1294 {  // StatusEffects
    public static final class_6880<class_1291> field_5917 = register("haste", class_4081.field_18271);  // HASTE
    public static final class_6880<class_1291> field_5901 = register("mining_fatigue", class_4081.field_18272);  // MINING_FATIGUE
    public static final class_6880<class_1291> field_5916 = register("nausea", class_4081.field_18272);  // NAUSEA
    public static final class_6880<class_1291> field_5924 = register("regeneration", class_4081.field_18271);  // REGENERATION
    public static final class_6880<class_1291> field_5907 = register("resistance", class_4081.field_18271);  // RESISTANCE
    public static final class_6880<class_1291> field_5918 = register("fire_resistance", class_4081.field_18271);  // FIRE_RESISTANCE
    public static final class_6880<class_1291> field_5923 = register("water_breathing", class_4081.field_18271);  // WATER_BREATHING
    public static final class_6880<class_1291> field_5905 = register("invisibility", class_4081.field_18271);  // INVISIBILITY
    public static final class_6880<class_1291> field_5919 = register("blindness", class_4081.field_18272);  // BLINDNESS
    public static final class_6880<class_1291> field_5925 = register("night_vision", class_4081.field_18271);  // NIGHT_VISION
    public static final class_6880<class_1291> field_5903 = register("hunger", class_4081.field_18272);  // HUNGER
    public static final class_6880<class_1291> field_5899 = register("poison", class_4081.field_18272);  // POISON
    public static final class_6880<class_1291> field_5920 = register("wither", class_4081.field_18272);  // WITHER
    public static final class_6880<class_1291> field_5914 = register("health_boost", class_4081.field_18271);  // HEALTH_BOOST
    public static final class_6880<class_1291> field_5898 = register("absorption", class_4081.field_18271);  // ABSORPTION
    public static final class_6880<class_1291> field_5927 = register("conduit_power", class_4081.field_18271);  // CONDUIT_POWER

    public static class_6880<class_1291> register(String id, class_4081 category) {
        return class_2378.method_47985(class_7923.field_41174, class_2960.method_60656(id), new class_1291(category, 0));
    }
}
