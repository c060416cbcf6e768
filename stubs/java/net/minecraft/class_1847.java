// Stand-in for Minecraft's potion.Potions.
package net.minecraft;

public class class_1847 {  // Potions
    static { class_1294.field_5924.comp_349(); }
    public static final class_6880<class_1842> field_8991 = register("water", null, 0, 0);  // ?
    public static final class_6880<class_1842> field_8967 = register("mundane", null, 0, 0);  // ?
    public static final class_6880<class_1842> field_8999 = register("awkward", null, 0, 0);  // ?
    public static final class_6880<class_1842> field_8968 = register("night_vision", "night_vision", 3600, 0);  // ?
    public static final class_6880<class_1842> field_8981 = register("long_night_vision", "night_vision", 9600, 0);  // ?
    public static final class_6880<class_1842> field_8997 = register("invisibility", "invisibility", 3600, 0);  // ?
    public static final class_6880<class_1842> field_9000 = register("long_invisibility", "invisibility", 9600, 0);  // ?
    public static final class_6880<class_1842> field_8987 = register("fire_resistance", "fire_resistance", 3600, 0);  // ?
    public static final class_6880<class_1842> field_8969 = register("long_fire_resistance", "fire_resistance", 9600, 0);  // ?
    public static final class_6880<class_1842> field_8996 = register("slowness", "slowness", 1800, 0);  // ?
    public static final class_6880<class_1842> field_8989 = register("long_slowness", "slowness", 4800, 0);  // ?
    public static final class_6880<class_1842> field_8963 = register("healing", "instant_health", 1, 0);  // ?
    public static final class_6880<class_1842> field_8980 = register("strong_healing", "instant_health", 1, 1);  // ?
    public static final class_6880<class_1842> field_9004 = register("harming", "instant_damage", 1, 0);  // ?
    public static final class_6880<class_1842> field_8973 = register("strong_harming", "instant_damage", 1, 1);  // ?
    public static final class_6880<class_1842> field_8982 = register("poison", "poison", 900, 0);  // ?
    public static final class_6880<class_1842> field_9002 = register("long_poison", "poison", 1800, 0);  // ?
    public static final class_6880<class_1842> field_8972 = register("strong_poison", "poison", 432, 1);  // ?
    public static final class_6880<class_1842> field_8986 = register("regeneration", "regeneration", 900, 0);  // ?
    public static final class_6880<class_1842> field_9003 = register("long_regeneration", "regeneration", 1800, 0);  // ?
    public static final class_6880<class_1842> field_8992 = register("strong_regeneration", "regeneration", 450, 1);  // ?
    public static final class_6880<class_1842> field_8978 = register("strength", "strength", 3600, 0);  // ?
    public static final class_6880<class_1842> field_8965 = register("long_strength", "strength", 9600, 0);  // ?
    public static final class_6880<class_1842> field_8993 = register("strong_strength", "strength", 1800, 1);  // ?
    public static final class_6880<class_1842> field_8975 = register("weakness", "weakness", 1800, 0);  // ?
    public static final class_6880<class_1842> field_8970 = register("long_weakness", "weakness", 4800, 0);  // ?

    private static class_6880<class_1842> register(String id, String effect, int duration, int amplifier) {
        class_1293[] effects = effect == null ? new class_1293[0] : class_7923.field_41174.method_55841(class_2960.method_60656(effect))
                .map(type -> new class_1293[] {new class_1293(type, duration, amplifier)}).orElse(new class_1293[0]);
        return class_2378.method_47985(class_7923.field_41179, class_2960.method_60656(id), new class_1842(id.replaceFirst("^(long|strong)_", ""), effects));
    }
}
