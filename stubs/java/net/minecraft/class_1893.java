// Stand-in for Minecraft's enchantment.Enchantments.
package net.minecraft;

public class class_1893 {  // Enchantments
    public static final class_5321<class_1887> field_9111 = of("protection");  // ?
    public static final class_5321<class_1887> field_9095 = of("fire_protection");  // ?
    public static final class_5321<class_1887> field_9129 = of("feather_falling");  // ?
    public static final class_5321<class_1887> field_9107 = of("blast_protection");  // ?
    public static final class_5321<class_1887> field_9096 = of("projectile_protection");  // ?
    public static final class_5321<class_1887> field_9127 = of("respiration");  // ?
    public static final class_5321<class_1887> field_9105 = of("aqua_affinity");  // ?
    public static final class_5321<class_1887> field_9118 = of("sharpness");  // ?
    public static final class_5321<class_1887> field_9123 = of("smite");  // ?
    public static final class_5321<class_1887> field_9112 = of("bane_of_arthropods");  // ?
    public static final class_5321<class_1887> field_9121 = of("knockback");  // ?
    public static final class_5321<class_1887> field_9124 = of("fire_aspect");  // ?
    public static final class_5321<class_1887> field_9110 = of("looting");  // ?
    public static final class_5321<class_1887> field_9131 = of("efficiency");  // ?
    public static final class_5321<class_1887> field_9099 = of("silk_touch");  // ?
    public static final class_5321<class_1887> field_9119 = of("unbreaking");  // ?
    public static final class_5321<class_1887> field_9130 = of("fortune");  // ?
    private static final String MAX_LEVELS = "protection 4 fire_protection 4 feather_falling 4 blast_protection 4 projectile_protection 4 respiration 3 aqua_affinity 1 "
            + "thorns 3 depth_strider 3 frost_walker 2 binding_curse 1 soul_speed 3 swift_sneak 3 sharpness 5 smite 5 bane_of_arthropods 5 knockback 2 fire_aspect 2 "
            + "looting 3 sweeping_edge 3 efficiency 5 silk_touch 1 unbreaking 3 fortune 3 power 5 punch 2 flame 1 infinity 1 luck_of_the_sea 3 lure 3 loyalty 3 "
            + "impaling 5 riptide 3 channeling 1 multishot 1 quick_charge 3 piercing 4 density 5 breach 4 wind_burst 3 mending 1 vanishing_curse 1";

    private static class_5321<class_1887> of(String id) {
        return class_5321.method_29179(class_7924.field_41265, class_2960.method_60656(id));
    }

    // The weight and cost ranges (min base, per level, max base, per level) of those a sword can be given at the table; S is for swords.
    private static final String SWORD_DEFINITIONS = "sharpness 10 1 11 21 11 S smite 5 5 8 25 8 S bane_of_arthropods 5 5 8 25 8 S knockback 5 5 20 55 20 S "
            + "fire_aspect 2 10 20 60 20 S looting 2 15 9 65 9 S sweeping_edge 2 5 9 20 9 S unbreaking 5 5 8 55 8 D";

    public static void bootstrap(class_2378<class_1887> registry) {
        String[] parts = MAX_LEVELS.split(" ");
        for (int i = 0; i < parts.length; i += 2) class_2378.method_10230(registry, class_2960.method_60656(parts[i]), new class_1887(Integer.parseInt(parts[i + 1])));
        String[] defs = SWORD_DEFINITIONS.split(" ");
        for (int i = 0; i < defs.length; i += 7) {
            class_1887 enchantment = registry.method_10223(class_2960.method_60656(defs[i]));
            enchantment.weight = Integer.parseInt(defs[i + 1]);
            enchantment.minBase = Integer.parseInt(defs[i + 2]);
            enchantment.minPerLevel = Integer.parseInt(defs[i + 3]);
            enchantment.maxBase = Integer.parseInt(defs[i + 4]);
            enchantment.maxPerLevel = Integer.parseInt(defs[i + 5]);
            if (defs[i + 6].equals("S")) enchantment.primaryItems = class_6862.method_40092(class_7924.field_41197, class_2960.method_60656("swords"));
        }
    }
}
