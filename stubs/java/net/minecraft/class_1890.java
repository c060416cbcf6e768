// Stand-in for Minecraft's enchantment.EnchantmentHelper.
package net.minecraft;

public class class_1890 {  // EnchantmentHelper
    public static int method_8227(class_5819 arg0, int arg1, int arg2, class_1799 arg3) { return 0; }  // calculateRequiredExperienceLevel
    // generateEnchantments: the power grows by the item's enchantability and a spread; then one enchantment at a time is drawn by
    // weight among those whose cost range holds the power at their highest such level, while a roll allows another.
    public static java.util.List<class_1889> generateEnchantments(class_5819 random, class_1799 stack, int level, java.util.stream.Stream<class_6880<class_1887>> possible) {
        java.util.List<class_1889> chosen = new java.util.ArrayList<>();
        int enchantability = stack.method_7909().getEnchantability();
        if (enchantability <= 0) return chosen;
        level += 1 + random.method_43048(enchantability / 4 + 1) + random.method_43048(enchantability / 4 + 1);
        float spread = (random.method_43057() + random.method_43057() - 1.0F) * 0.15F;
        level = Math.max(1, Math.round(level + level * spread));
        java.util.List<class_1889> candidates = new java.util.ArrayList<>();
        for (class_6880<class_1887> entry : (Iterable<class_6880<class_1887>>) possible::iterator) {
            class_1887 enchantment = entry.comp_349();
            if (enchantment.weight <= 0 || !stack.method_31574(class_1802.field_8529) && !enchantment.isPrimaryItem(stack)) continue;
            for (int lvl = enchantment.method_8183(); lvl >= 1; lvl--) {
                if (level >= enchantment.getMinPower(lvl) && level <= enchantment.getMaxPower(lvl)) {
                    candidates.add(new class_1889(entry, lvl));
                    break;
                }
            }
        }
        while (!candidates.isEmpty()) {
            int total = 0;
            for (class_1889 c : candidates) total += c.field_9093.comp_349().weight;
            int pick = random.method_43048(total);
            for (class_1889 c : candidates) if ((pick -= c.field_9093.comp_349().weight) < 0) { chosen.add(c); break; }
            class_1889 last = chosen.get(chosen.size() - 1);
            candidates.removeIf(c -> c.field_9093 == last.field_9093);
            if (random.method_43048(50) > level) break;
            level /= 2;
        }
        return chosen;
    }
    public static int getEquipmentLevel(class_6880<class_1887> enchantment, class_1309 entity) {
        int level = 0;
        for (class_1304 slot : class_1304.values()) level = Math.max(level, method_8225(enchantment, entity.method_6118(slot)));
        return level;
    }
    public static int method_8225(class_6880<class_1887> arg0, class_1799 arg1) { return arg1.method_57825(class_9334.field_49633, class_9304.field_49385).enchantments.getInt(arg0); }  // getLevel
}
