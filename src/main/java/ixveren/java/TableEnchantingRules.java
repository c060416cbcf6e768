package ixveren.java;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import net.minecraft.class_1887;
import net.minecraft.class_1889;
import net.minecraft.class_2960;
import net.minecraft.class_6880;

/**
 * Restricts which enchantments the Enchanting Table may offer and caps the level
 * of those it does offer.
 */
public final class TableEnchantingRules {
    /** Highest enchantment level the table may offer. */
    public static final int MAX_TABLE_ENCHANT_LEVEL = 2;

    private TableEnchantingRules() {}

    /** Vanilla enchantments the table may offer, keyed by id. */
    private static final Set<class_2960> ALLOWED = Set.of(
            vanilla("fire_protection"), vanilla("blast_protection"),
            vanilla("projectile_protection"), vanilla("respiration"),
            vanilla("aqua_affinity"), vanilla("thorns"),
            vanilla("smite"), vanilla("bane_of_arthropods"),
            vanilla("knockback"), vanilla("fire_aspect"),
            vanilla("efficiency"), vanilla("unbreaking"));

    private static class_2960 vanilla(String path) {
        return class_2960.method_60656(path);
    }

    /**
     * @param enchantment the registry entry the table picks from; an entry without a
     *                    registry key is not offered.
     */
    public static boolean allowed(class_6880<class_1887> enchantment) {
        // A null entry is never offered.
        if (enchantment == null) {
            return false;
        }
        // An entry with no registry key maps to false.
        return enchantment.method_40230().map(key -> ALLOWED.contains(key.method_29177())).orElse(false);
    }

    /**
     * @return the offered list with every enchantment outside the allowed set removed and
     *         every survivor's level clamped to {@link #MAX_TABLE_ENCHANT_LEVEL}. The list is
     *         rebuilt only when something was removed or clamped; otherwise the original is
     *         returned unchanged.
     */
    public static List<class_1889> filter(List<class_1889> offered) {
        // A null or empty list is returned as-is.
        if (offered == null || offered.isEmpty()) {
            return offered;
        }
        boolean changed = false;
        List<class_1889> kept = new ArrayList<>(offered.size());
        for (class_1889 instance : offered) {
            if (!allowed(instance.field_9093)) {
                changed = true;
            } else if (instance.field_9094 > MAX_TABLE_ENCHANT_LEVEL) {
                kept.add(new class_1889(instance.field_9093, MAX_TABLE_ENCHANT_LEVEL));
                changed = true;
            } else {
                kept.add(instance);
            }
        }
        // When nothing changed, the caller gets its own list back. When something changed, the
        // result is a new ArrayList.
        return changed ? kept : offered;
    }
}
