package ixveren.java.villager;

import java.util.List;
import java.util.Optional;
import java.util.UUID;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1887;
import net.minecraft.class_1893;
import net.minecraft.class_1914;
import net.minecraft.class_5321;
import net.minecraft.class_5455;
import net.minecraft.class_5819;
import net.minecraft.class_6880;
import net.minecraft.class_7924;
import net.minecraft.class_9306;

/**
 * The priest's enchanted-equipment trades, built in code like {@link CartographerTrades}: each
 * offer takes a plain piece of equipment plus a payment and returns an enchanted copy. The rolls
 * are deterministic for a given seed.
 */
public final class PriestEnchantTrades {
    private PriestEnchantTrades() {}

    /** Offers built per equipment item. */
    private static final int VARIANTS_PER_ITEM = 3;

    /** Highest rolled enchantment level, further capped by the enchantment's own maximum. */
    private static final int MAX_ROLLED_LEVEL = 3;

    private static final List<class_5321<class_1887>> SWORD = List.of(class_1893.field_9118, class_1893.field_9123, class_1893.field_9112, class_1893.field_9121, class_1893.field_9124, class_1893.field_9110, class_1893.field_9119);
    private static final List<class_5321<class_1887>> TOOL = List.of(class_1893.field_9131, class_1893.field_9119, class_1893.field_9130, class_1893.field_9099);
    private static final List<class_5321<class_1887>> AXE = List.of(class_1893.field_9131, class_1893.field_9119, class_1893.field_9130, class_1893.field_9099, class_1893.field_9118, class_1893.field_9123, class_1893.field_9112);
    private static final List<class_5321<class_1887>> ARMOR = List.of(class_1893.field_9111, class_1893.field_9095, class_1893.field_9107, class_1893.field_9096, class_1893.field_9119);
    /** {@link #ARMOR} plus two helmet enchantments. */
    private static final List<class_5321<class_1887>> HELMET = List.of(class_1893.field_9111, class_1893.field_9095, class_1893.field_9107, class_1893.field_9096, class_1893.field_9119, class_1893.field_9127, class_1893.field_9105);
    /** {@link #ARMOR} plus one boots enchantment. */
    private static final List<class_5321<class_1887>> BOOTS = List.of(class_1893.field_9111, class_1893.field_9095, class_1893.field_9107, class_1893.field_9096, class_1893.field_9119, class_1893.field_9129);

    /** Every item the priest sells enchanted, in offer order. */
    private static final List<class_1792> EQUIPMENT = List.of(
            class_1802.field_8371, class_1802.field_8802, class_1802.field_8403, class_1802.field_8377,
            class_1802.field_8475, class_1802.field_8556, class_1802.field_8699, class_1802.field_8250, class_1802.field_8609,
            class_1802.field_8527, class_1802.field_8743, class_1802.field_8805, class_1802.field_8523,
            class_1802.field_8058, class_1802.field_8396, class_1802.field_8348,
            class_1802.field_8660, class_1802.field_8285);

    /**
     * Adds {@link #VARIANTS_PER_ITEM} offers per equipment item to {@code offers}, each rolled
     * from {@code seed}. Null {@code registries} adds nothing.
     */
    public static void addTo(List<class_1914> offers, class_5455 registries, long seed) {
        if (registries == null) {
            return;
        }
        // The index i feeds the seed mix, so reordering EQUIPMENT changes which offer every priest
        // sells.
        for (int i = 0; i < EQUIPMENT.size(); ++i) {
            class_1792 item = EQUIPMENT.get(i);
            // Null or empty-item entries are skipped without producing offers.
            if (item == null || item == class_1802.field_8162) {
                continue;
            }
            for (int variant = 0; variant < VARIANTS_PER_ITEM; ++variant) {
                // Each item and variant gets its own seed derived from the villager seed. For i =
                // 0 and variant = 0 the mixed seed equals the seed itself. The same seed always
                // yields the same offers.
                long mixed = seed ^ (i * -7046029254386353131L) ^ (variant * 7146057691288625177L);
                // A fresh generator per offer keeps one offer's draws from shifting the next
                // one's.
                class_1914 offer = build(item, enchantsFor(item), registries, class_5819.method_43049(mixed));
                if (offer != null) {
                    offers.add(offer);
                }
            }
        }
    }

    /** One rolled offer for {@code item}; null when the chosen enchantment can't be resolved. */
    private static class_1914 build(class_1792 item, List<class_5321<class_1887>> pool, class_5455 registries, class_5819 rng) {
        Optional<class_6880.class_6883<class_1887>> holder;
        try {
            // The draw order here is enchantment, then level, then price. Changing that order
            // changes the rolls for every existing seed.
            holder = registries.method_30530(class_7924.field_41265).method_40264(pool.get(rng.method_43048(pool.size())));
        } catch (Exception e) {
            // A failed registry lookup drops only this one offer.
            return null;
        }
        if (holder.isEmpty()) {
            return null;
        }
        // The level is 1 to MAX_ROLLED_LEVEL, capped by the enchantment's own maximum. For
        // example, a roll of 3 on a maximum of 1 gives 1.
        int level = Math.min(1 + rng.method_43048(MAX_ROLLED_LEVEL), holder.get().comp_349().method_8183());
        // The price is 2 to 4.
        int price = 2 + rng.method_43048(3);
        class_1799 result = new class_1799(item);
        result.method_7978(holder.get(), level);
        // The buyer hands in the plain item plus the payment, and the offer can be used once.
        return new class_1914(new class_9306(item, 1), Optional.of(new class_9306(class_1802.field_8687, price)), result, 1, 0, 0.0F);
    }

    /**
     * Chooses the enchantment pool for an item. Anything not listed falls back to TOOL.
     */
    private static List<class_5321<class_1887>> enchantsFor(class_1792 item) {
        if (item == class_1802.field_8371 || item == class_1802.field_8802) {
            return SWORD;
        }
        if (item == class_1802.field_8475 || item == class_1802.field_8556) {
            return AXE;
        }
        if (item == class_1802.field_8743 || item == class_1802.field_8805) {
            return HELMET;
        }
        if (item == class_1802.field_8660 || item == class_1802.field_8285) {
            return BOOTS;
        }
        if (item == class_1802.field_8523 || item == class_1802.field_8058 || item == class_1802.field_8396 || item == class_1802.field_8348) {
            return ARMOR;
        }
        return TOOL;
    }

    /** The per-villager seed: which random enchants this priest sells, stable for a given UUID. */
    public static long seedFor(UUID uuid) {
        // A null UUID gives 0, so every such villager rolls the same offers.
        return uuid == null ? 0L : uuid.getMostSignificantBits() ^ uuid.getLeastSignificantBits();
    }
}
