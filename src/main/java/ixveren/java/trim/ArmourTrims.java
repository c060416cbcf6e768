package ixveren.java.trim;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_8053;
import net.minecraft.class_9334;

import org.jetbrains.annotations.Nullable;

/**
 * Centralised access to the Fort upgrades - the custom trims - and their effects.
 */
public final class ArmourTrims {

    private ArmourTrims() {}

    /** The four worn armour slots an upgrade can be applied to or counted on. */
    public static final class_1304[] ARMOUR_SLOTS = {
            class_1304.field_6169, class_1304.field_6174, class_1304.field_6172, class_1304.field_6166
    };

    /**
     * bonus() multiplies the per-piece value by pieces worn. For example, four SENTRY pieces give
     * 4 x 0.25 = 1.0.
     */
    public static final TrimEffect SENTRY    = new TrimEffect("sentry", "quickdraw", 0.25f);
    public static final TrimEffect DUNE      = new TrimEffect("dune", "lisan_al_gaib", 0.125f);
    public static final TrimEffect COAST     = new TrimEffect("coast", "fishy_feet", 0.25f);
    public static final TrimEffect WILD      = new TrimEffect("wild", "green_thumb", 0.125f);
    public static final TrimEffect RIB       = new TrimEffect("rib", "nether_warrior", 0.125f);
    public static final TrimEffect SNOUT     = new TrimEffect("snout", "nether_resident", 0f, "nether_citizen");
    public static final TrimEffect EYE       = new TrimEffect("eye", "thaumatologist", 0.125f);
    public static final TrimEffect SPIRE     = new TrimEffect("spire", "natural_flyer", 0.125f);
    public static final TrimEffect VEX       = new TrimEffect("vex", "mansion_resident", 0f, "lord_of_the_manor");
    public static final TrimEffect TIDE      = new TrimEffect("tide", "fish_are_friends", 0f, "creature_of_the_deep");
    public static final TrimEffect WARD      = new TrimEffect("ward", "warden_warrior", 0.125f);
    public static final TrimEffect SILENCE   = new TrimEffect("silence", "light_feet", 0.25f);
    public static final TrimEffect BOLT      = new TrimEffect("bolt", "usain", 0.2f);
    public static final TrimEffect FLOW      = new TrimEffect("flow", "speedy", 0.125f);
    public static final TrimEffect WAYFINDER = new TrimEffect("wayfinder", "beaten_track", 0.125f);
    public static final TrimEffect SHAPER    = new TrimEffect("shaper", "stonereader", 0f);

    /** Extra reach per piece of Stonereader armour worn. */
    public static final int STONEREADER_REACH_PER_PIECE = 2;

    public static final TrimEffect RAISER = new TrimEffect("raiser", "barn_raiser", 0.125f, "heavy_lifter");
    public static final TrimEffect HOST   = new TrimEffect("host", "guest_room", 0.25f, "open_house");

    /**
     * Insertion order is kept, so all() follows the static block's order, not the declaration
     * order. Two effects with the same pattern id would leave only the later one.
     */
    private static final Map<class_2960, TrimEffect> BY_PATTERN = new LinkedHashMap<>();

    static {
        // Only the effects listed here can be found by lookup. A constant left out is never
        // returned by effectOf or effectForPath.
        for (TrimEffect effect : new TrimEffect[]{
                SENTRY, DUNE, COAST, WILD, RIB, SNOUT, EYE, SPIRE, VEX, WARD,
                SILENCE, BOLT, FLOW, TIDE, WAYFINDER, SHAPER, RAISER, HOST
        }) {
            BY_PATTERN.put(effect.patternId(), effect);
        }
    }

    /** Every Fort upgrade this mod defines. */
    public static Iterable<TrimEffect> all() {
        return BY_PATTERN.values();
    }

    /**
     * The Fort upgrade applied to {@code stack}, or {@code null} for empty stacks,
     * untrimmed items and trims that are not upgrades.
     */
    @Nullable
    public static TrimEffect effectOf(class_1799 stack) {
        if (stack == null || stack.method_7960()) return null;
        return effectOfTrim(stack.method_57824(class_9334.field_49607));
    }

    /** The Fort upgrade a trim's pattern represents, or {@code null}. */
    @Nullable
    public static TrimEffect effectOfTrim(@Nullable class_8053 trim) {
        if (trim == null) return null;
        // A trim whose pattern has no registry key yields null. The lookup uses the full id, so
        // the namespace must match as well as the path.
        return trim.method_48424().method_40230()
                .map(key -> BY_PATTERN.get(key.method_29177()))
                .orElse(null);
    }

    /** The Fort upgrade registered under a pattern id path (no namespace), or {@code null}. */
    @Nullable
    public static TrimEffect effectForPath(String path) {
        // The path is given the "minecraft" namespace, so "sentry" looks up minecraft:sentry.
        return BY_PATTERN.get(class_2960.method_60656(path));
    }

    /** How many worn pieces on {@code entity} carry {@code effect}. */
    public static int piecesWorn(@Nullable class_1309 entity, TrimEffect effect) {
        if (entity == null) return 0;
        int count = 0;
        for (class_1304 slot : ARMOUR_SLOTS) {
            // Effects are compared by identity, which works because every lookup returns the
            // shared constants.
            if (effectOf(entity.method_6118(slot)) == effect) count++;
        }
        return count;
    }

    /** Whether every armour slot carries the upgrade. */
    public static boolean fullSet(@Nullable class_1309 entity, TrimEffect effect) {
        return piecesWorn(entity, effect) >= ARMOUR_SLOTS.length;
    }

    /** The effect's per-piece bonus times the number of pieces worn. */
    public static float bonus(@Nullable class_1309 entity, TrimEffect effect) {
        // For example, three BOLT pieces give 3 x 0.2 = 0.6.
        return piecesWorn(entity, effect) * effect.perPiece();
    }

    /** {@code 1 / (1 + bonus)}, with a negative bonus treated as zero. */
    public static float rateDivisor(float bonus) {
        // A bonus of 1.0 gives 0.5, halving a rate. A bonus of zero or less gives 1.
        return 1f / (1f + Math.max(0f, bonus));
    }

    /** {@code 1 - bonus}, never below zero. */
    public static float discount(float bonus) {
        // A bonus of 0.25 gives 0.75. A bonus of 1.0 or more gives 0.
        return Math.max(0f, 1f - bonus);
    }
}
