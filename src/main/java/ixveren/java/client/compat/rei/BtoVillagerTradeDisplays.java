package ixveren.java.client.compat.rei;

import ixveren.java.villager.BtwVillagerLogic;
import ixveren.java.villager.BtwVillagerTrades;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import me.shedaniel.rei.api.client.registry.display.DisplayRegistry;
import me.shedaniel.rei.api.common.entry.EntryIngredient;
import me.shedaniel.rei.api.common.util.EntryStacks;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1914;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_5455;
import net.minecraft.class_5819;
import net.minecraft.class_638;
import net.minecraft.class_9306;

/**
 * Registers REI displays for villager trades built from {@link BtwVillagerTrades}: for each profession the trades
 * that become available at each level (with all their variants), the level-up trades, and the librarian's
 * guaranteed trades.
 */
@Environment(EnvType.CLIENT)
final class BtoVillagerTradeDisplays {

    private BtoVillagerTradeDisplays() {}

    /** The villager professions shown, in path form (no namespace). */
    private static final String[] PROFESSIONS = {
            "farmer", "butcher", "armorer", "librarian", "cleric", "cartographer"
    };

    /**
     * Display name for a profession path: {@code armorer} shows as the Blacksmith and {@code cleric} as the Priest;
     * the rest match the path.
     */
    private static String professionName(String path) {
        return switch (path) {
            case "farmer" -> "Farmer";
            case "butcher" -> "Butcher";
            case "armorer" -> "Blacksmith";
            case "librarian" -> "Librarian";
            case "cleric" -> "Priest";
            case "cartographer" -> "Cartographer";
            default -> path;
        };
    }

    /** The current world's registries if a world is loaded, else {@code null}. */
    private static class_5455 reiRegistries() {
        class_638 level = class_310.method_1551().field_1687;
        return level == null ? null : level.method_30349();
    }

    /** Adds every trade display: per-level new trades and their variants, level-up trades, librarian guaranteed. */
    static void registerAll(DisplayRegistry displays) {
        for (String profession : PROFESSIONS) {
            String name = professionName(profession);
            // Starting empty makes every level-1 trade count as new.
            List<class_1914> previous = List.of();
            for (int level = 1; level <= BtwVillagerLogic.MAX_BTW_LEVEL; level++) {
                // Diff this level's pool against the previous level's to keep only the trades new at this level.
                List<class_1914> current = BtwVillagerTrades.buildProfessionPool(
                        profession, level, class_5819.method_43047(), reiRegistries(), 0L);
                // Each new offer expands to all its variants. Every variant shares the note built
                // from the base offer, including its Guaranteed tag.
                for (class_1914 offer : newInLevel(previous, current)) {
                    for (class_1914 variant : BtwVillagerLogic.variantsOf(offer)) {
                        displays.add(tradeDisplay(variant, levelNote(name, level, offer)));
                    }
                }
                // The next level is diffed against this full pool, not only against the trades
                // that were new at this level.
                previous = current;
            }
            // Each level-up trade, labelled "<Profession> - Level N to N+1".
            for (int level = 1; level <= 4; level++) {
                // Levels 1 to 4 are fixed here. A null result means that level has no level-up
                // trade and nothing is shown.
                class_1914 levelUp = BtwVillagerTrades.buildLevelUpOffer(profession, level);
                if (levelUp != null) {
                    displays.add(tradeDisplay(levelUp, name + " - Level " + level + " to " + (level + 1)));
                }
            }
        }
        // The librarian's guaranteed trades.
        for (class_1914 offer : BtwVillagerTrades.buildLibrarianGuaranteed(class_5819.method_43047())) {
            displays.add(tradeDisplay(offer, "Librarian - Guaranteed"));
        }
    }

    /** The level label for a trade, plus a 'Guaranteed' tag when its maxUses is {@link Integer#MAX_VALUE}. */
    private static String levelNote(String professionName, int level, class_1914 offer) {
        String base = professionName + " - Level " + level;
        // A maxUses of Integer.MAX_VALUE is the only marker that tags a trade as Guaranteed.
        return offer.method_8248() == Integer.MAX_VALUE ? base + " (Guaranteed)" : base;
    }

    /**
     * The trades in {@code current} beyond those already in {@code previous}, compared as a multiset of
     * {@link OfferKey}s (each previous copy cancels one current copy).
     */
    private static List<class_1914> newInLevel(List<class_1914> previous, List<class_1914> current) {
        // Counts per key, so duplicates cancel one for one. If a trade appears once in previous
        // and twice in current, one copy is fresh.
        Map<OfferKey, Integer> remaining = new HashMap<>();
        for (class_1914 offer : previous) {
            remaining.merge(OfferKey.of(offer), 1, Integer::sum);
        }
        List<class_1914> fresh = new ArrayList<>();
        for (class_1914 offer : current) {
            OfferKey key = OfferKey.of(offer);
            int left = remaining.getOrDefault(key, 0);
            // Each match uses up one previous copy, so later equal offers in current become fresh.
            if (left > 0) {
                remaining.put(key, left - 1);
            } else {
                fresh.add(offer);
            }
        }
        return fresh;
    }

    /** Identity of a trade for the level-to-level diff: its costs, result and max uses. */
    @Environment(EnvType.CLIENT)
    private record OfferKey(class_1792 costAItem, int costACount, class_1792 costBItem, int costBCount,
            class_1792 resultItem, int resultCount, int maxUses) {
        static OfferKey of(class_1914 offer) {
            class_9306 costA = offer.method_57556();
            Optional<class_9306> costB = offer.method_57557();
            class_1799 result = offer.method_8250();
            // A missing second cost is keyed as a null item with count 0. Offers that differ only
            // in fields outside these seven compare equal.
            return new OfferKey(costA.comp_2424().comp_349(), costA.comp_2425(),
                    costB.map(c -> c.comp_2424().comp_349()).orElse(null),
                    costB.map(class_9306::comp_2425).orElse(0),
                    result.method_7909(), result.method_7947(), offer.method_8248());
        }
    }

    /** A trade display with the input cost(s), the output, and the note plus any rolled ranges. */
    private static BtoVillagerTradeDisplay tradeDisplay(class_1914 offer, String note) {
        List<EntryIngredient> inputs = new ArrayList<>();
        // The first cost is always shown.
        inputs.add(EntryIngredient.of(EntryStacks.of(offer.method_19272())));
        // The second cost gets an input slot only when it is non-empty.
        if (!offer.method_8247().method_7960()) {
            inputs.add(EntryIngredient.of(EntryStacks.of(offer.method_8247())));
        }
        List<EntryIngredient> outputs = List.of(EntryIngredient.of(EntryStacks.of(offer.method_8250())));
        String ranges = BtwVillagerLogic.rangeNote(offer);
        return new BtoVillagerTradeDisplay(BtoCategories.VILLAGER_TRADING, inputs, outputs,
                class_2561.method_43470(ranges.isEmpty() ? note : note + " (" + ranges + ")"));
    }
}
