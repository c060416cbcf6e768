package ixveren.java.armor;

import ixveren.java.trim.ArmourTrims;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1799;

/** BTW-style armour table: armour points, weight and durability per piece, plus the weight helpers
 *  used for hunger and sinking. */
public final class BtwArmor {
    private BtwArmor() {}

    /** Armour points granted per plate. */
    public static final int POINTS_PER_PLATE = 2;
    /**
     * At REDUCTION_PER_POINT, 20 points gives an 80% reduction.
     */
    public static final int MAX_ARMOUR_POINTS = 20;
    /** 4% damage reduction per armour point. */
    public static final float REDUCTION_PER_POINT = 0.04f;
    /** Hunger consumption is scaled by {@code 1 + weight / WEIGHT_FOR_DOUBLE_HUNGER}, so this weight
     *  doubles it. */
    public static final float WEIGHT_FOR_DOUBLE_HUNGER = 44f;

    /** Effective armour weight at which a wearer can no longer swim. */
    public static final int SINK_WEIGHT = 10;

    /**
     * armourPoints is already converted from plates. Weight is the raw per-piece weight, before
     * any coating, trim or Raiser scaling.
     */
    public record Piece(class_1304 slot, int armourPoints, int weight, int durability) {}

    /** Keyed by full namespaced id ("modid:piecename", e.g. {@code minecraft:chainmail_helmet},
     *  {@code better-than-ocelots:turtle_shell_boots}) so entries from different mods never collide. */
    private static final java.util.Map<net.minecraft.class_2960, Piece> PIECES = new java.util.HashMap<>();

    /**
     * Plates are doubled, then rounded, so half plates become whole points: 0.5 -> 1, 1.5 -> 3,
     * 2.5 -> 5. A later put with the same namespaced id replaces the earlier entry.
     */
    private static void put(String modid, String id, class_1304 slot, double plates, int weight, int durability) {
        PIECES.put(net.minecraft.class_2960.method_60655(modid, id),
                new Piece(slot, (int) Math.round(plates * POINTS_PER_PLATE), weight, durability));
    }

    /** Vanilla-style material set: the plate vector ordered by slot (HEAD, CHEST, LEGS, FEET). */
    private static void set(String modid, String[] ids, double[] platesBySlot, int[] weightsBySlot, int durability) {
        // ids, plates and weights must follow this HEAD, CHEST, LEGS, FEET order. The plate and
        // weight arrays must be at least as long as ids, and more than four ids would run past
        // this array.
        class_1304[] slots = { class_1304.field_6169, class_1304.field_6174, class_1304.field_6172, class_1304.field_6166 };
        for (int i = 0; i < ids.length; i++) {
            put(modid, ids[i], slots[i], platesBySlot[i], weightsBySlot[i], durability);
        }
    }

    static {
        set("self_sustainable", new String[] { "wool_helmet", "wool_chestplate", "wool_leggings", "wool_boots" },
                new double[] { 0.5, 0.5, 0.5, 0.5 }, new int[] { 0, 0, 0, 0 }, 20);

        set("minecraft", new String[] { "leather_helmet", "leather_chestplate", "leather_leggings", "leather_boots" },
                new double[] { 0.5, 1.5, 1.0, 0.5 }, new int[] { 0, 0, 0, 0 }, 80);

        set("btwr", new String[] { "leather_tanned_helmet", "leather_tanned_chestplate", "leather_tanned_leggings", "leather_tanned_boots" },
                new double[] { 0.5, 1.5, 1.0, 0.5 }, new int[] { 0, 0, 0, 0 }, 160);

        set("better-than-ocelots", new String[] { "armadillo_scale_helmet", "armadillo_scale_chestplate", "armadillo_scale_leggings", "armadillo_scale_boots" },
                new double[] { 1.0, 2.5, 2.0, 0.5 }, new int[] { 0, 0, 0, 0 }, 200);
        // The turtle set spans two namespaces, so its pieces are added one at a time instead of
        // through set.
        put("minecraft", "turtle_helmet", class_1304.field_6169, 1.0, 0, 200);
        put("better-than-ocelots", "turtle_shell_chestplate", class_1304.field_6174, 2.5, 0, 200);
        put("better-than-ocelots", "turtle_shell_leggings", class_1304.field_6172, 2.0, 0, 200);
        put("better-than-ocelots", "turtle_shell_boots", class_1304.field_6166, 0.5, 0, 200);

        set("minecraft", new String[] { "golden_helmet", "golden_chestplate", "golden_leggings", "golden_boots" },
                new double[] { 1.0, 2.5, 1.5, 0.5 }, new int[] { 5, 8, 7, 4 }, 112);

        set("minecraft", new String[] { "chainmail_helmet", "chainmail_chestplate", "chainmail_leggings", "chainmail_boots" },
                new double[] { 1.0, 2.5, 2.0, 0.5 }, new int[] { 2, 3, 3, 2 }, 200);

        set("minecraft", new String[] { "copper_helmet", "copper_chestplate", "copper_leggings", "copper_boots" },
                new double[] { 1.0, 2.5, 2.5, 1.0 }, new int[] { 3, 6, 5, 3 }, 150);

        set("minecraft", new String[] { "iron_helmet", "iron_chestplate", "iron_leggings", "iron_boots" },
                new double[] { 1.0, 3.0, 2.5, 1.0 }, new int[] { 5, 8, 7, 4 }, 240);

        set("minecraft", new String[] { "diamond_helmet", "diamond_chestplate", "diamond_leggings", "diamond_boots" },
                new double[] { 1.5, 4.0, 3.0, 1.5 }, new int[] { 6, 8, 7, 4 }, 528);

        set("minecraft", new String[] { "netherite_helmet", "netherite_chestplate", "netherite_leggings", "netherite_boots" },
                new double[] { 1.5, 4.0, 3.0, 1.5 }, new int[] { 10, 14, 12, 8 }, 576);
    }

    /** Snapshot of the piece table (namespaced id -> Piece). */
    public static List<java.util.Map.Entry<net.minecraft.class_2960, Piece>> all() {
        // Returns a new list, so changing the list leaves the table alone. Its order follows
        // HashMap iteration and is not fixed.
        return new ArrayList<>(PIECES.entrySet());
    }

    /**
     * Returns null for an empty stack or an item not in the table, so callers must null-check.
     */
    public static Piece pieceFor(class_1799 stack) {
        if (stack.method_7960()) return null;
        return pieceFor(stack.method_7909());
    }

    public static Piece pieceFor(net.minecraft.class_1792 item) {
        net.minecraft.class_2960 id = net.minecraft.class_7923.field_41178.method_10221(item);
        if (id == null) return null;
        return PIECES.get(id);
    }

    /**
     * Raw sum with no coating, trim or Raiser scaling. effectiveWeight uses it only as a zero
     * test.
     */
    public static int wornWeight(class_1309 entity) {
        int total = 0;
        for (class_1304 slot : new class_1304[] { class_1304.field_6169, class_1304.field_6174, class_1304.field_6172, class_1304.field_6166 }) {
            Piece piece = pieceFor(entity.method_6118(slot));
            if (piece != null) total += piece.weight();
        }
        return total;
    }

    /** Hunger multiplier: `1 + weight / WEIGHT_FOR_DOUBLE_HUNGER` over the hunger weight, or 1 when
     *  there is none. */
    public static float hungerMultiplier(class_1309 entity) {
        float weight = hungerWeight(entity);
        // Example: full netherite weighs 10 + 14 + 12 + 8 = 44, giving exactly 2x hunger. Uncoated
        // iron weighs 24, giving 1 + 24/44, about 1.55.
        return weight <= 0f ? 1f : 1f + weight / WEIGHT_FOR_DOUBLE_HUNGER;
    }

    /** A membrane-coated piece counts as half weight toward the coated weight. */
    public static float coatingFactor(net.minecraft.class_1799 stack) {
        // Used for the sink weight. Unlike hungerFactor, Wayfinder makes no difference here.
        return ixveren.java.coating.MembraneCoating.isCoated(stack) ? 0.5f : 1f;
    }

    /** Hunger weight factor for one piece: uncoated pieces count fully, coated ones half, and coated
     *  pieces with the Wayfinder trim not at all. */
    public static float hungerFactor(net.minecraft.class_1799 stack) {
        if (!ixveren.java.coating.MembraneCoating.isCoated(stack)) return 1f;
        // The trim is only looked at for coated pieces. An uncoated Wayfinder piece still counts
        // fully.
        return ArmourTrims.effectOf(stack) == ArmourTrims.WAYFINDER ? 0f : 0.5f;
    }

    /** Worn weight with each piece scaled by {@link #coatingFactor}. */
    public static float coatedWeight(class_1309 entity) {
        float total = 0f;
        for (class_1304 slot : ARMOUR_SLOTS) {
            class_1799 s = entity.method_6118(slot);
            Piece p = pieceFor(s);
            if (p != null) total += p.weight() * coatingFactor(s);
        }
        return total;
    }

    /** The weight the hunger formula reads: each piece scaled by {@link #hungerFactor}, then the
     *  total scaled by {@link #raiserDiscount}. */
    public static float hungerWeight(class_1309 entity) {
        float total = 0f;
        for (class_1304 slot : ARMOUR_SLOTS) {
            class_1799 s = entity.method_6118(slot);
            Piece p = pieceFor(s);
            // Example: a coated iron chestplate adds 8 * 0.5 = 4, and a coated Wayfinder one adds
            // 0.
            if (p != null) total += p.weight() * hungerFactor(s);
        }
        // The Raiser discount scales the whole total, after the per-piece factors.
        return total * raiserDiscount(entity);
    }

    /** Weight factor from the wearer's Raiser trim bonus. */
    public static float raiserDiscount(class_1309 entity) {
        float bonus = ArmourTrims.bonus(entity, ArmourTrims.RAISER);
        return ArmourTrims.discount(bonus);
    }

    /** Does any worn slot hold a membrane-coated item? */
    public static boolean anyCoated(class_1309 entity) {
        // Checks coating on every armour slot, even for items that are not in the piece table.
        for (class_1304 slot : ARMOUR_SLOTS) {
            if (ixveren.java.coating.MembraneCoating.isCoated(entity.method_6118(slot))) return true;
        }
        return false;
    }

    /** Weight used for the sink check: the coated weight scaled by the Raiser discount, or 0 when the
     *  raw worn weight is 0. */
    public static float effectiveWeight(class_1309 entity) {
        int raw = wornWeight(entity);
        // When raw is 0 the coated weight is also 0, so this only skips the trim lookup. Example:
        // uncoated chainmail weighs 2 + 3 + 3 + 2 = 10 and sinks, while coated chainmail weighs 5
        // and does not.
        if (raw <= 0) return 0f;
        return coatedWeight(entity) * raiserDiscount(entity);
    }

    /**
     * Declared after the static block, so it is still null while that block runs. The block must
     * not call the weight methods.
     */
    private static final class_1304[] ARMOUR_SLOTS = {
            class_1304.field_6169, class_1304.field_6174, class_1304.field_6172, class_1304.field_6166
    };
}
