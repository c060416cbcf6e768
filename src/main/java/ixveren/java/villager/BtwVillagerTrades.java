/*
 * Builds the trade offer lists for six profession paths, and the offers grow tier by tier as the
 * custom level rises from 1 to 5. buildOffers serves live trading. It puts the librarian's
 * standing manuscript trade first. While the bar is full below MAX_BTW_LEVEL, it returns only the
 * level-up offer, plus that librarian trade, instead of the pool. buildProfessionPool returns the
 * pool alone and accepts a caller-supplied map source for cartographers. Each per-profession
 * builder appends through add, which drops nulls, and uses BtwVillagerLogic factories for prices,
 * count ranges, weights and variant groups.
 */
package ixveren.java.villager;

import ixveren.java.BtwMiscItems;
import ixveren.java.stake.StakeBlocks;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.Random;
import java.util.function.Function;

import net.minecraft.class_1767;
import net.minecraft.class_1769;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1914;
import net.minecraft.class_5455;
import net.minecraft.class_5819;
import net.minecraft.class_9306;

/**
 * Fixed profession trade pools (full cycling, variant selection).
 */
public final class BtwVillagerTrades {

    /**
     * Holds only static builders; the private constructor prevents instances.
     */
    private BtwVillagerTrades() {}

    /**
     * Overload for callers without registries or a seed. It passes null registries and seed 0L, so
     * cleric enchantment trades receive null registries and the cartographer dye pick is seeded
     * with 0.
     */
    public static List<class_1914> buildOffers(String professionPath, int btwLevel, int progress, class_5819 rng) {
        return buildOffers(professionPath, btwLevel, progress, rng, null, 0L);
    }

    /**
     * Builds what a villager offers right now. The librarian trade is added before the level-up
     * check so it survives both branches. The level-up offer is then inserted at index 0, ahead of
     * it. For example, a librarian below MAX_BTW_LEVEL with a full bar gets the level-up offer
     * followed by the manuscript trade, and none of its pool.
     */
    public static List<class_1914> buildOffers(String professionPath, int btwLevel, int progress, class_5819 rng,
                                               class_5455 registries, long enchantSeed) {
        List<class_1914> offers = new ArrayList<>();

        // A null professionPath passes this equals check but throws a NullPointerException at the
        // string switch below.
        if ("librarian".equals(professionPath)) {
            addLibrarianGuaranteed(offers, rng);
        }

        // A pending level-up hides the regular pool: the early return leaves only the level-up
        // trade and, for librarians, the manuscript trade. Villagers at or above MAX_BTW_LEVEL
        // skip this branch whatever their progress.
        if (btwLevel < BtwVillagerLogic.MAX_BTW_LEVEL && BtwVillagerLogic.isBarFull(btwLevel, progress)) {
            // buildLevelUpOffer returns null outside levels 1 to 4, so the null check keeps the
            // list free of it; the method still returns without the pool.
            class_1914 up = buildLevelUpOffer(professionPath, btwLevel);
            if (up != null) offers.add(0, up);
            return offers;
        }

        // Armorer uses the blacksmith pool and cleric the priest pool. Any path not listed falls
        // back to the farmer pool.
        switch (professionPath) {
            case "farmer" -> buildFarmerOffers(offers, btwLevel);
            case "butcher" -> buildButcherOffers(offers, btwLevel);
            case "armorer" -> buildBlacksmithOffers(offers, btwLevel);
            case "librarian" -> buildLibrarianOffers(offers, rng, btwLevel, enchantSeed);
            case "cleric" -> buildPriestOffers(offers, btwLevel, registries, enchantSeed);
            // The live path always draws maps from CartographerTrades::namedMap; only
            // buildProfessionPool lets a caller pass another source.
            case "cartographer" -> buildCartographerOffers(offers, btwLevel, enchantSeed, CartographerTrades::namedMap);
            default -> buildFarmerOffers(offers, btwLevel);
        }
        return offers;
    }

    /**
     * Picks the trade that moves a villager on from btwLevel. Unknown paths use the farmer ladder.
     * Every ladder returns null for any level other than 1 to 4, so callers must handle null.
     */
    public static class_1914 buildLevelUpOffer(String professionPath, int btwLevel) {
        return switch (professionPath) {
            case "farmer" -> farmerLevelUp(btwLevel);
            case "butcher" -> butcherLevelUp(btwLevel);
            case "armorer" -> blacksmithLevelUp(btwLevel);
            case "librarian" -> librarianLevelUp(btwLevel);
            case "cleric" -> priestLevelUp(btwLevel);
            case "cartographer" -> cartographerLevelUp(btwLevel);
            default -> farmerLevelUp(btwLevel);
        };
    }

    /** Full profession pool for level 1–5 browsing (fixed items, cycling arrows). */
    public static List<class_1914> buildProfessionPool(String professionPath, int btwLevel, class_5819 rng) {
        // Same as the five-argument form with null registries and seed 0L.
        return buildProfessionPool(professionPath, btwLevel, rng, null, 0L);
    }

    public static List<class_1914> buildProfessionPool(String professionPath, int btwLevel, class_5819 rng,
                                                        class_5455 registries, long enchantSeed) {
        // Fixes the cartographer map source to CartographerTrades::namedMap.
        return buildProfessionPool(professionPath, btwLevel, rng, registries, enchantSeed, CartographerTrades::namedMap);
    }

    /**
     * Unlike buildOffers, this ignores progress and never adds the manuscript trade or a level-up
     * offer. It lists every tier-gated offer up to btwLevel. The maps function is passed only to
     * the cartographer builder.
     */
    public static List<class_1914> buildProfessionPool(String professionPath, int btwLevel, class_5819 rng,
                                                        class_5455 registries, long enchantSeed,
                                                        Function<String, class_1799> maps) {
        List<class_1914> offers = new ArrayList<>();
        // Same dispatch as buildOffers, including the farmer fallback for unlisted paths.
        switch (professionPath) {
            case "farmer" -> buildFarmerOffers(offers, btwLevel);
            case "butcher" -> buildButcherOffers(offers, btwLevel);
            case "armorer" -> buildBlacksmithOffers(offers, btwLevel);
            case "librarian" -> buildLibrarianOffers(offers, rng, btwLevel, enchantSeed);
            case "cleric" -> buildPriestOffers(offers, btwLevel, registries, enchantSeed);
            case "cartographer" -> buildCartographerOffers(offers, btwLevel, enchantSeed, maps);
            default -> buildFarmerOffers(offers, btwLevel);
        }
        return offers;
    }

    /** The trade a librarian offers at every level. */
    public static List<class_1914> buildLibrarianGuaranteed(class_5819 rng) {
        // Returns a new list whose single entry is the manuscript trade.
        List<class_1914> offers = new ArrayList<>();
        addLibrarianGuaranteed(offers, rng);
        return offers;
    }

    /** One item plus 2 emeralds -> 1 ancient manuscript. */
    private static void addLibrarianGuaranteed(List<class_1914> offers, class_5819 rng) {
        // The TradeRange values line up in pairs with the counts given to the wrapped offer. The
        // first input stays at 1, the second input of 2 spans 2 to 3, and the result stays at 1.
        add(offers, BtwVillagerLogic.ranged(
                BtwVillagerLogic.conversionOffer(
                        class_1802.field_8674, 1,
                        class_1802.field_8687, 2,
                        BtwMiscItems.ANCIENT_MANUSCRIPT, 1,
                        true),
                new BtwVillagerLogic.TradeRange(1, 1, 2, 3, 1, 1)));
    }

    /**
     * Farmer pool. Tiers are cumulative: each early return stops the builder at btwLevel, so a
     * level 3 farmer gets the level 1, 2 and 3 blocks but nothing from 4 or 5. Sells unlocked at
     * levels 2 and 5 are added first, so they lead the list.
     */
    private static void buildFarmerOffers(List<class_1914> offers, int btwLevel) {
        // Base price 2, ranged 2 to 3, for one item; no second input, shown by the 0 and 0 pair.
        if (btwLevel >= 2) add(offers, BtwVillagerLogic.ranged(
                BtwVillagerLogic.guaranteedSell(2, BtwVillagerLogic.modItem("vegehenna", "sugar_cane_roots"), 1),
                new BtwVillagerLogic.TradeRange(2, 3, 0, 0, 1, 1)));
        // Level 5 adds a sell ranged 12 to 16 and the looting scroll, both ahead of the buys.
        if (btwLevel >= 5) {
            add(offers, BtwVillagerLogic.ranged(
                    BtwVillagerLogic.guaranteedSell(12, class_1802.field_8610, 1),
                    new BtwVillagerLogic.TradeRange(12, 16, 0, 0, 1, 1)));
            add(offers, scrollSell("arcane_scroll_looting"));
        }

        // L1 buys
        add(offers, BtwVillagerLogic.buyOffer(BtwVillagerLogic.modItem("tough_environment", "dirt_loose"), 48, 64, 1));
        // Eight alternatives share one variants entry, so they occupy a single place in the list,
        // all with the same 32 to 48 bounds.
        add(offers, BtwVillagerLogic.variants(
                BtwVillagerLogic.buyOffer(class_1802.field_8583, 32, 48, 1),
                BtwVillagerLogic.buyOffer(class_1802.field_8684, 32, 48, 1),
                BtwVillagerLogic.buyOffer(class_1802.field_8170, 32, 48, 1),
                BtwVillagerLogic.buyOffer(class_1802.field_8125, 32, 48, 1),
                BtwVillagerLogic.buyOffer(class_1802.field_8820, 32, 48, 1),
                BtwVillagerLogic.buyOffer(class_1802.field_8652, 32, 48, 1),
                BtwVillagerLogic.buyOffer(class_1802.field_37512, 32, 48, 1),
                BtwVillagerLogic.buyOffer(class_1802.field_42692, 32, 48, 1)));
        add(offers, BtwVillagerLogic.buyOffer(BtwVillagerLogic.modItem("self_sustainable", "brown_wool"), 16, 24, 1));
        add(offers, BtwVillagerLogic.buyOffer(class_1802.field_8324, 32, 48, 1));

        // Level 1 farmers stop here. Each later return gates one tier the same way, so a block's
        // position sets both its level and its place in the list.
        if (btwLevel < 2) return;
        add(offers, BtwVillagerLogic.buyOffer(class_1802.field_8479, 24, 32, 1));
        add(offers, BtwVillagerLogic.buyOffer(class_1802.field_8116, 10, 16, 1));
        add(offers, BtwVillagerLogic.buyOffer(class_1802.field_17516, 10, 16, 1));
        add(offers, BtwVillagerLogic.buyOffer(BtwVillagerLogic.bwt("hemp_seeds"), 24, 32, 1));
        add(offers, BtwVillagerLogic.buyOffer(class_1802.field_8803, 8, 12, 1));
        add(offers, BtwVillagerLogic.buyOffer(class_1802.field_8141, 16, 32, 1));
        // Weighted entries carry a selection weight set by BtwVillagerLogic.weight; the values in
        // this file run from 0.25f to 4.0f.
        add(offers, BtwVillagerLogic.weight(BtwVillagerLogic.buyOfferPays(class_1802.field_8103, 1, 1, 2), 0.5f));
        add(offers, BtwVillagerLogic.sellOfferCount(1, class_1802.field_8861, 8, 16));
        add(offers, BtwVillagerLogic.sellOfferCount(1, class_1802.field_8279, 2, 4));

        if (btwLevel < 3) return;
        add(offers, BtwVillagerLogic.buyOffer(class_1802.field_8497, 8, 12, 1));
        add(offers, BtwVillagerLogic.buyOffer(class_1802.field_17518, 8, 12, 1));
        add(offers, BtwVillagerLogic.buyOffer(BtwVillagerLogic.modItem("vegehenna", "chocolate"), 1, 1));
        add(offers, BtwVillagerLogic.weight(BtwVillagerLogic.buyOffer(class_1802.field_8868, 1, 1), 0.5f));
        add(offers, BtwVillagerLogic.weight(BtwVillagerLogic.buyOffer(class_1802.field_8884, 1, 1), 0.5f));
        add(offers, BtwVillagerLogic.buyOffer(BtwVillagerLogic.bwt("soap"), 1, 2));
        add(offers, BtwVillagerLogic.sellOffer(1, class_1802.field_8229, 3));
        // Two cooked-dish sells are grouped as alternatives under one entry.
        add(offers, BtwVillagerLogic.variants(
                BtwVillagerLogic.sellOffer(1, BtwVillagerLogic.btwr("mushroom_omelette_cooked"), 3),
                BtwVillagerLogic.sellOffer(1, BtwVillagerLogic.btwr("egg_scrambled_cooked"), 3)));

        if (btwLevel < 4) return;
        add(offers, BtwVillagerLogic.buyOfferPays(BtwVillagerLogic.bwt("cement_bucket"), 1, 2, 4));
        add(offers, BtwVillagerLogic.buyOffer(BtwVillagerLogic.bwt("light_block"), 2, 4, 1));
        add(offers, BtwVillagerLogic.buyOffer(BtwVillagerLogic.modItem("sturdy_trees", "stump_remover"), 6, 8, 1));
        add(offers, BtwVillagerLogic.variants(
                BtwVillagerLogic.sellOfferCount(1, class_1802.field_8423, 8, 10),
                BtwVillagerLogic.sellOffer(1, class_1802.field_8741, 2),
                BtwVillagerLogic.sellOffer(1, class_1802.field_17534, 1)));
        // Two-input buy of a stake and 16 of a second item. Its TradeRange lets that 16 span 16 to
        // 32, while the other counts stay at 1. The whole entry is weighted 0.5f.
        add(offers, BtwVillagerLogic.weight(
                BtwVillagerLogic.ranged(
                        BtwVillagerLogic.buyOfferTwo(StakeBlocks.STAKE.method_8389(), 1, class_1802.field_8276, 16, 1),
                        new BtwVillagerLogic.TradeRange(1, 1, 16, 32, 1, 1)),
                0.5f));
    }

    /**
     * Farmer ladder keyed by the level being left. Levels 1 to 4 each ask for one milestone item;
     * any other level yields null.
     */
    private static class_1914 farmerLevelUp(int fromLevel) {
        return switch (fromLevel) {
            case 1 -> BtwVillagerLogic.levelUpOffer(class_1802.field_8609, 1, 1);
            case 2 -> BtwVillagerLogic.levelUpOffer(BtwVillagerLogic.modItem("bwt_hct", "modern_mill_stone"), 1, 2);
            case 3 -> BtwVillagerLogic.levelUpOffer(BtwVillagerLogic.bwt("water_wheel"), 1, 3);
            // The only farmer step with a ranged count: 16 planters at base, ranging to 24, with
            // the trailing 4 held fixed by the 4 and 4 pair.
            case 4 -> BtwVillagerLogic.ranged(
                    BtwVillagerLogic.levelUpOffer(BtwVillagerLogic.bwt("planter"), 16, 4),
                    new BtwVillagerLogic.TradeRange(16, 24, 0, 0, 4, 4));
            default -> null;
        };
    }

    /**
     * Butcher pool, cumulative by level like the farmer pool. From level 4 a conversion trade
     * leads the list, and at level 5 the sharpness scroll follows it.
     */
    private static void buildButcherOffers(List<class_1914> offers, int btwLevel) {
        // Conversion priced 6 to 8 of the first input plus 1 of the second, for 1 result.
        if (btwLevel >= 4) add(offers, BtwVillagerLogic.ranged(
                BtwVillagerLogic.conversionOffer(class_1802.field_8687, 6, class_1802.field_8398, 1,
                        class_1802.field_8791, 1, true),
                new BtwVillagerLogic.TradeRange(6, 8, 1, 1, 1, 1)));
        if (btwLevel >= 5) add(offers, scrollSell("arcane_scroll_sharpness"));
        add(offers, BtwVillagerLogic.buyOffer(class_1802.field_8107, 16, 24, 1));
        add(offers, BtwVillagerLogic.buyOffer(BtwVillagerLogic.bwt("rope"), 16, 24, 1));
        add(offers, BtwVillagerLogic.weight(BtwVillagerLogic.buyOffer(class_1802.field_8868, 1, 1), 0.5f));
        add(offers, BtwVillagerLogic.weight(BtwVillagerLogic.buyOffer(class_1802.field_8378, 1, 1), 0.5f));
        add(offers, BtwVillagerLogic.weight(BtwVillagerLogic.buyOffer(class_1802.field_8102, 1, 1), 0.5f));
        // Six alternative sells share one variants entry weighted 2.0f, so the group takes a
        // single place in the list.
        add(offers, BtwVillagerLogic.weight(BtwVillagerLogic.variants(
                BtwVillagerLogic.sellOffer(1, class_1802.field_8046, 2),
                BtwVillagerLogic.sellOffer(1, class_1802.field_8389, 2),
                BtwVillagerLogic.sellOffer(1, BtwVillagerLogic.modItem("animageddon", "cheval"), 2),
                BtwVillagerLogic.sellOffer(1, class_1802.field_8726, 3),
                BtwVillagerLogic.sellOffer(1, class_1802.field_8748, 3),
                BtwVillagerLogic.sellOffer(1, class_1802.field_8429, 3)), 2.0f));

        // Tier 2 adds single buys and a group of four dish sells.
        if (btwLevel < 2) return;
        add(offers, BtwVillagerLogic.buyOffer(BtwVillagerLogic.bwt("flour"), 16, 24, 1));
        add(offers, BtwVillagerLogic.buyOffer(BtwVillagerLogic.bwt("dung"), 10, 16, 1));
        add(offers, BtwVillagerLogic.buyOffer(BtwVillagerLogic.modItem("sturdy_trees", "bark_spruce"), 48, 64, 1));
        add(offers, BtwVillagerLogic.buyOffer(class_1802.field_8745, 4, 6, 1));
        add(offers, BtwVillagerLogic.variants(
                BtwVillagerLogic.sellOffer(1, BtwVillagerLogic.btwr("steak_and_potatoes"), 2),
                BtwVillagerLogic.sellOffer(1, BtwVillagerLogic.btwr("ham_and_eggs"), 2),
                BtwVillagerLogic.sellOffer(1, BtwVillagerLogic.btwr("sandwich"), 2),
                BtwVillagerLogic.sellOffer(1, BtwVillagerLogic.btwr("chowder"), 2)));

        if (btwLevel < 3) return;
        add(offers, BtwVillagerLogic.buyOffer(class_1802.field_8567, 10, 16, 1));
        add(offers, BtwVillagerLogic.buyOffer(class_1802.field_8179, 10, 16, 1));
        // Only this tier 3 buy is weighted 0.5f.
        add(offers, BtwVillagerLogic.weight(BtwVillagerLogic.buyOffer(BtwVillagerLogic.bwt("cooked_wolf_chop"), 2, 3, 1), 0.5f));
        add(offers, BtwVillagerLogic.buyOffer(BtwVillagerLogic.btwr("beast_liver_cooked"), 1, 2));
        add(offers, BtwVillagerLogic.buyOffer(class_1802.field_8175, 1, 2));
        add(offers, BtwVillagerLogic.weight(BtwVillagerLogic.variants(
                BtwVillagerLogic.sellOffer(1, BtwVillagerLogic.btwr("pork_dinner"), 2),
                BtwVillagerLogic.sellOffer(1, BtwVillagerLogic.btwr("steak_dinner"), 2),
                BtwVillagerLogic.sellOffer(1, BtwVillagerLogic.btwr("wolf_dinner"), 2),
                BtwVillagerLogic.sellOffer(1, BtwVillagerLogic.btwr("chicken_soup"), 2),
                BtwVillagerLogic.sellOffer(1, BtwVillagerLogic.btwr("cooked_kebab"), 2)), 0.75f));
        add(offers, BtwVillagerLogic.sellOfferCount(1, BtwVillagerLogic.bwt("tanned_leather"), 4, 6));

        if (btwLevel < 4) return;
        add(offers, BtwVillagerLogic.buyOffer(BtwVillagerLogic.ourMod("cooked_mystery_meat"), 2, 3, 1));
        add(offers, BtwVillagerLogic.buyOfferPays(BtwVillagerLogic.bwt("screw"), 1, 2, 3));
        add(offers, BtwVillagerLogic.buyOfferPays(BtwVillagerLogic.bwt("composite_bow"), 1, 2, 3));
        add(offers, BtwVillagerLogic.weight(BtwVillagerLogic.buyOffer(class_1802.field_8719, 1, 1), 0.25f));
        add(offers, BtwVillagerLogic.weight(BtwVillagerLogic.sellOffer(1, BtwVillagerLogic.btwr("hearty_stew"), 2), 0.5f));
        // Alternatives with their own leading bound pair each, such as 3 and 4 for the helmet and
        // 6 and 8 for the chestplate, grouped under weight 2.0f.
        add(offers, BtwVillagerLogic.weight(BtwVillagerLogic.variants(
                BtwVillagerLogic.sellOffer(3, 4, BtwVillagerLogic.btwr("leather_tanned_helmet"), 1),
                BtwVillagerLogic.sellOffer(6, 8, BtwVillagerLogic.btwr("leather_tanned_chestplate"), 1),
                BtwVillagerLogic.sellOffer(4, 6, BtwVillagerLogic.btwr("leather_tanned_leggings"), 1),
                BtwVillagerLogic.sellOffer(2, 3, BtwVillagerLogic.btwr("leather_tanned_boots"), 1)), 2.0f));

        if (btwLevel < 5) return;
        add(offers, BtwVillagerLogic.buyOffer(BtwVillagerLogic.bwt("dynamite"), 4, 6, 1));
        add(offers, BtwVillagerLogic.buyOfferPays(BtwVillagerLogic.bwt("netherite_battle_axe"), 1, 4, 5));
        add(offers, BtwVillagerLogic.buyOfferPays(BtwVillagerLogic.bwt("companion_cube"), 1, 1, 2));
        add(offers, BtwVillagerLogic.buyOffer(BtwVillagerLogic.bwt("broadhead_arrow"), 6, 10, 1));
        // Both input counts stay at 1, while the last pair spans the trailing 3 up to 5.
        add(offers, BtwVillagerLogic.ranged(
                BtwVillagerLogic.buyOfferTwo(class_1802.field_27051, 1, BtwVillagerLogic.bwt("soap"), 1, 3),
                new BtwVillagerLogic.TradeRange(1, 1, 1, 1, 3, 5)));
    }

    /**
     * Butcher ladder: one milestone item for each of levels 1 to 4, null otherwise.
     */
    private static class_1914 butcherLevelUp(int fromLevel) {
        return switch (fromLevel) {
            case 1 -> BtwVillagerLogic.levelUpOffer(BtwVillagerLogic.bwt("cauldron"), 1, 1);
            case 2 -> BtwVillagerLogic.levelUpOffer(BtwVillagerLogic.bwt("saw"), 1, 2);
            case 3 -> BtwVillagerLogic.levelUpOffer(BtwVillagerLogic.bwt("breeding_harness"), 1, 3);
            case 4 -> BtwVillagerLogic.levelUpOffer(BtwVillagerLogic.bwtHct("chopping_block"), 1, 4);
            default -> null;
        };
    }

    /**
     * Blacksmith pool, reached through the armorer path. Each tier from 2 adds a variants group of
     * sells weighted 4.0f or 2.0f beside its single buys. Only the level 5 unbreaking scroll is
     * placed before them.
     */
    private static void buildBlacksmithOffers(List<class_1914> offers, int btwLevel) {
        if (btwLevel >= 5) add(offers, scrollSell("arcane_scroll_unbreaking"));
        add(offers, BtwVillagerLogic.buyOffer(class_1802.field_8713, 16, 24, 1));
        add(offers, BtwVillagerLogic.buyOffer(class_1802.field_8170, 32, 48, 1));
        add(offers, BtwVillagerLogic.buyOffer(class_1802.field_8675, 18, 27, 1));
        add(offers, BtwVillagerLogic.buyOffer(BtwVillagerLogic.modItem("self_sustainable", "oven_brick"), 1, 1));

        if (btwLevel < 2) return;
        add(offers, BtwVillagerLogic.buyOffer(BtwVillagerLogic.bwt("hibachi"), 2, 3, 1));
        add(offers, BtwVillagerLogic.buyOffer(class_1802.field_8397, 18, 27, 1));
        add(offers, BtwVillagerLogic.buyOffer(class_1802.field_8665, 16, 24, 1));
        add(offers, BtwVillagerLogic.buyOffer(class_1802.field_8620, 4, 6, 1));
        // Nine sells, each with its own lower and upper bound, grouped as one entry weighted 4.0f.
        add(offers, BtwVillagerLogic.weight(BtwVillagerLogic.variants(
                BtwVillagerLogic.sellOffer(5, 8, class_1802.field_8743, 1),
                BtwVillagerLogic.sellOffer(8, 12, class_1802.field_8523, 1),
                BtwVillagerLogic.sellOffer(7, 11, class_1802.field_8396, 1),
                BtwVillagerLogic.sellOffer(4, 6, class_1802.field_8660, 1),
                BtwVillagerLogic.sellOffer(2, 3, class_1802.field_8371, 1),
                BtwVillagerLogic.sellOffer(2, 3, class_1802.field_8475, 1),
                BtwVillagerLogic.sellOffer(3, 5, class_1802.field_8403, 1),
                BtwVillagerLogic.sellOffer(1, 2, class_1802.field_8699, 1),
                BtwVillagerLogic.sellOffer(1, 2, class_1802.field_8609, 1)), 4.0f));

        if (btwLevel < 3) return;
        add(offers, BtwVillagerLogic.buyOffer(BtwVillagerLogic.bwt("nethercoal"), 16, 24, 1));
        add(offers, BtwVillagerLogic.buyOffer(BtwVillagerLogic.btwr("creeper_oysters"), 12, 16, 1));
        add(offers, BtwVillagerLogic.buyOffer(class_1802.field_8477, 2, 3, 1));
        add(offers, BtwVillagerLogic.buyOffer(BtwVillagerLogic.bwt("padding"), 4, 6, 1));
        add(offers, BtwVillagerLogic.buyOffer(BtwVillagerLogic.bwt("strap"), 8, 12, 1));
        add(offers, BtwVillagerLogic.weight(BtwVillagerLogic.variants(
                BtwVillagerLogic.sellOffer(5, 8, class_1802.field_8283, 1),
                BtwVillagerLogic.sellOffer(8, 12, class_1802.field_8873, 1),
                BtwVillagerLogic.sellOffer(7, 11, class_1802.field_8218, 1),
                BtwVillagerLogic.sellOffer(4, 6, class_1802.field_8313, 1)), 2.0f));

        if (btwLevel < 4) return;
        add(offers, BtwVillagerLogic.buyOffer(BtwVillagerLogic.bwt("soul_urn"), 2, 3, 1));
        add(offers, BtwVillagerLogic.buyOffer(BtwVillagerLogic.bwt("haft"), 4, 8, 1));
        add(offers, BtwVillagerLogic.buyOffer(BtwVillagerLogic.bwt("mining_charge"), 4, 6, 1));
        add(offers, BtwVillagerLogic.weight(BtwVillagerLogic.variants(
                BtwVillagerLogic.sellOffer(10, 15, class_1802.field_8805, 1),
                BtwVillagerLogic.sellOffer(16, 24, class_1802.field_8058, 1),
                BtwVillagerLogic.sellOffer(14, 21, class_1802.field_8348, 1),
                BtwVillagerLogic.sellOffer(8, 12, class_1802.field_8285, 1),
                BtwVillagerLogic.sellOffer(4, 6, class_1802.field_8802, 1),
                BtwVillagerLogic.sellOffer(4, 6, class_1802.field_8556, 1),
                BtwVillagerLogic.sellOffer(6, 9, class_1802.field_8377, 1),
                BtwVillagerLogic.sellOffer(2, 3, class_1802.field_8250, 1),
                BtwVillagerLogic.sellOffer(2, 3, class_1802.field_8527, 1)), 4.0f));

        if (btwLevel < 5) return;
        // Tier 5 adds one buy and a five-way sell group weighted 2.0f.
        add(offers, BtwVillagerLogic.buyOffer(BtwVillagerLogic.btwrDs("soul_flux"), 16, 24, 1));
        add(offers, BtwVillagerLogic.weight(BtwVillagerLogic.variants(
                BtwVillagerLogic.sellOffer(12, 18, class_1802.field_22022, 1),
                BtwVillagerLogic.sellOffer(8, 12, class_1802.field_22025, 1),
                BtwVillagerLogic.sellOffer(12, 18, class_1802.field_22024, 1),
                BtwVillagerLogic.sellOffer(4, 8, class_1802.field_22023, 1),
                BtwVillagerLogic.sellOffer(8, 12, class_1802.field_22026, 1)), 2.0f));
    }

    /**
     * Blacksmith ladder for levels 1 to 4, null otherwise.
     */
    private static class_1914 blacksmithLevelUp(int fromLevel) {
        return switch (fromLevel) {
            case 1 -> BtwVillagerLogic.levelUpOffer(class_1802.field_8782, 1, 1);
            case 2 -> BtwVillagerLogic.levelUpOffer(BtwVillagerLogic.bwt("bellows"), 1, 2);
            case 3 -> BtwVillagerLogic.levelUpOffer(BtwVillagerLogic.bwt("crucible"), 1, 3);
            case 4 -> BtwVillagerLogic.levelUpOffer(class_1802.field_22020, 8, 1);
            default -> null;
        };
    }

    /**
     * Librarian pool. The manuscript trade is added by buildOffers, not here, so pool-only callers
     * built through buildProfessionPool do not see it.
     */
    private static void buildLibrarianOffers(List<class_1914> offers, class_5819 rng, int btwLevel, long enchantSeed) {
        // From level 4 the dormant soul forge conversion stays on offer as an ordinary trade. It
        // uses the same items and counts as the librarian's level 3 level-up step.
        if (btwLevel >= 4) add(offers, BtwVillagerLogic.conversionOffer(
                BtwVillagerLogic.bwtHct("dormant_soul_forge"), 1, class_1802.field_8137, 1,
                BtwVillagerLogic.bwt("soul_forge"), 1, true));
        if (btwLevel >= 5) {
            add(offers, scrollSell("arcane_scroll_power"));
            // Second level 5 conversion, priced 6 to 8 of the first input plus 1 of the second,
            // for 1 result.
            add(offers, BtwVillagerLogic.ranged(
                    BtwVillagerLogic.conversionOffer(class_1802.field_8687, 6, class_1802.field_8634, 1,
                            class_1802.field_8449, 1, true),
                    new BtwVillagerLogic.TradeRange(6, 8, 1, 1, 1, 1)));
        }
        add(offers, BtwVillagerLogic.buyOffer(class_1802.field_8407, 24, 32, 1));
        add(offers, BtwVillagerLogic.buyOffer(class_1802.field_8794, 24, 32, 1));
        add(offers, BtwVillagerLogic.buyOffer(class_1802.field_8153, 24, 32, 1));
        add(offers, BtwVillagerLogic.weight(BtwVillagerLogic.buyOffer(class_1802.field_8448, 1, 1), 0.5f));

        if (btwLevel < 2) return;
        add(offers, BtwVillagerLogic.buyOffer(class_1802.field_8725, 16, 24, 1));
        add(offers, BtwVillagerLogic.buyOffer(BtwVillagerLogic.btwrDs("redstone_latch"), 4, 6, 1));
        add(offers, BtwVillagerLogic.buyOffer(class_1802.field_8249, 1, 1));
        add(offers, BtwVillagerLogic.buyOffer(BtwVillagerLogic.bwt("turntable"), 1, 1));

        if (btwLevel < 3) return;
        add(offers, BtwVillagerLogic.buyOffer(class_1802.field_8469, 10, 16, 1));
        add(offers, BtwVillagerLogic.buyOffer(class_1802.field_8790, 16, 24, 1));
        add(offers, BtwVillagerLogic.buyOffer(class_1802.field_8601, 16, 24, 1));
        add(offers, BtwVillagerLogic.buyOffer(BtwVillagerLogic.bwt("nitre"), 48, 64, 1));
        add(offers, BtwVillagerLogic.buyOffer(BtwVillagerLogic.ourMod("bat_wing"), 8, 12, 1));
        add(offers, BtwVillagerLogic.buyOffer(class_1802.field_8680, 12, 16, 1));

        if (btwLevel < 4) return;
        // buyOfferPays with the values 2, 6 and 8, as used for this vellum buy.
        add(offers, BtwVillagerLogic.buyOfferPays(BtwVillagerLogic.ourMod("vellum"), 2, 6, 8));
        add(offers, BtwVillagerLogic.buyOffer(BtwVillagerLogic.ourMod("witch_wart"), 8, 12, 1));
        add(offers, BtwVillagerLogic.buyOffer(BtwVillagerLogic.ourMod("mysterious_gland"), 12, 16, 1));
        add(offers, BtwVillagerLogic.buyOffer(BtwVillagerLogic.ourMod("venom_sack"), 8, 12, 1));
        add(offers, BtwVillagerLogic.buyOffer(class_1802.field_8070, 4, 6, 1));
        add(offers, BtwVillagerLogic.buyOffer(class_1802.field_8135, 8, 12, 1));
        add(offers, BtwVillagerLogic.buyOffer(class_1802.field_8183, 32, 48, 1));

        if (btwLevel < 5) return;
        add(offers, BtwVillagerLogic.buyOffer(BtwVillagerLogic.btwrDs("brimstone"), 24, 32, 1));
        add(offers, BtwVillagerLogic.buyOffer(BtwVillagerLogic.bwt("blood_wood_sapling"), 24, 32, 1));
        add(offers, BtwVillagerLogic.buyOfferPays(BtwVillagerLogic.bwt("nether_groth"), 1, 2, 3));
    }

    /**
     * Librarian ladder. The level 3 step uses levelUpOfferItem, a three-item conversion, instead
     * of the single-item levelUpOffer used by the other steps.
     */
    private static class_1914 librarianLevelUp(int fromLevel) {
        return switch (fromLevel) {
            case 1 -> BtwVillagerLogic.levelUpOffer(BtwMiscItems.ANCIENT_MANUSCRIPT, 1, 2);
            case 2 -> BtwVillagerLogic.levelUpOffer(class_1802.field_8740, 1, 2);
            case 3 -> BtwVillagerLogic.levelUpOfferItem(BtwVillagerLogic.bwtHct("dormant_soul_forge"), 1,
                    class_1802.field_8137, 1, BtwVillagerLogic.bwt("soul_forge"), 1);
            case 4 -> BtwVillagerLogic.levelUpOffer(BtwVillagerLogic.btwr("ender_spectacles"), 1, 4);
            default -> null;
        };
    }

    /**
     * Priest pool, reached through the cleric path. The tier 2 enchantment trades depend on
     * registries and enchantSeed. With the short overloads, registries is null and the seed is 0L.
     */
    private static void buildPriestOffers(List<class_1914> offers, int btwLevel, class_5455 registries, long enchantSeed) {
        if (btwLevel >= 5) add(offers, scrollSell("arcane_scroll_fortune"));
        add(offers, BtwVillagerLogic.buyOffer(BtwVillagerLogic.bwt("hemp"), 16, 24, 1));
        add(offers, BtwVillagerLogic.buyOffer(class_1802.field_17517, 10, 16, 1));
        add(offers, BtwVillagerLogic.buyOffer(class_1802.field_17520, 32, 64, 1));
        add(offers, BtwVillagerLogic.weight(BtwVillagerLogic.buyOfferPays(class_1802.field_8892, 1, 2, 3), 0.5f));
        add(offers, BtwVillagerLogic.weight(BtwVillagerLogic.buyOffer(class_1802.field_8884, 1, 1), 0.5f));

        if (btwLevel < 2) return;
        // Enchantment trades built from the registries
        PriestEnchantTrades.addTo(offers, registries, enchantSeed);

        if (btwLevel < 3) return;
        // Two variants groups weighted 1.5f each, one with three alternatives and one with two.
        add(offers, BtwVillagerLogic.weight(BtwVillagerLogic.variants(
                BtwVillagerLogic.buyOffer(class_1802.field_8398, 6, 12, 1),
                BtwVillagerLogic.buyOffer(class_1802.field_8470, 6, 12, 1),
                BtwVillagerLogic.buyOffer(class_1802.field_8681, 6, 12, 1)), 1.5f));
        add(offers, BtwVillagerLogic.weight(BtwVillagerLogic.variants(
                BtwVillagerLogic.buyOffer(class_1802.field_8242, 8, 12, 1),
                BtwVillagerLogic.buyOffer(BtwVillagerLogic.ourMod("block_of_flesh"), 8, 12, 1)), 1.5f));

        if (btwLevel < 4) return;
        // Same items and TradeRange as the priest's level 3 level-up step, so that conversion
        // stays available as a regular trade from level 4.
        add(offers, BtwVillagerLogic.ranged(
                BtwVillagerLogic.conversionOffer(class_1802.field_8687, 6, class_1802.field_8791, 1,
                        BtwVillagerLogic.modItem("btwither", "infused_wither_skull"), 1, true),
                new BtwVillagerLogic.TradeRange(6, 8, 1, 1, 1, 1)));
        // Six alternative buys in one entry, all with 12 to 16 bounds.
        add(offers, BtwVillagerLogic.variants(
                BtwVillagerLogic.buyOffer(class_1802.field_27062, 12, 16, 1),
                BtwVillagerLogic.buyOffer(class_1802.field_27025, 12, 16, 1),
                BtwVillagerLogic.buyOffer(class_1802.field_27061, 12, 16, 1),
                BtwVillagerLogic.buyOffer(class_1802.field_27029, 12, 16, 1),
                BtwVillagerLogic.buyOffer(class_1802.field_27058, 12, 16, 1),
                BtwVillagerLogic.buyOffer(class_1802.field_27060, 12, 16, 1)));
        add(offers, BtwVillagerLogic.buyOffer(BtwVillagerLogic.bwt("soul_urn"), 2, 3, 1));
        add(offers, BtwVillagerLogic.buyOfferPays(BtwVillagerLogic.bwt("canvas"), 1, 2, 3));

        if (btwLevel < 5) return;
    }

    /**
     * Priest ladder for levels 1 to 4; any other level yields null.
     */
    private static class_1914 priestLevelUp(int fromLevel) {
        return switch (fromLevel) {
            case 1 -> BtwVillagerLogic.levelUpOffer(class_1802.field_8657, 1, 2);
            case 2 -> BtwVillagerLogic.levelUpOffer(BtwVillagerLogic.ourMod("vessel_of_the_dragon"), 1, 2);
            // Ranged item conversion: 6 to 8 of the first input plus 1 of the second, for 1
            // result.
            case 3 -> BtwVillagerLogic.ranged(
                    BtwVillagerLogic.levelUpOfferItem(class_1802.field_8687, 6, class_1802.field_8791, 1,
                            BtwVillagerLogic.modItem("btwither", "infused_wither_skull"), 1),
                    new BtwVillagerLogic.TradeRange(6, 8, 1, 1, 1, 1));
            case 4 -> BtwVillagerLogic.levelUpOffer(BtwVillagerLogic.ourMod("infernal_enchanter"), 1, 4);
            default -> null;
        };
    }

    /**
     * Cartographer pool. mapSeed is the enchantSeed passed in and is used only for the dye choice.
     * Guaranteed map offers come first, then the level 5 scroll, then the tiered buys.
     */
    private static void buildCartographerOffers(List<class_1914> offers, int btwLevel, long mapSeed,
                                                Function<String, class_1799> maps) {
        // guaranteedMapOffers receives the current level and the supplied maps function; add skips
        // any null entries it yields.
        for (class_1914 map : CartographerTrades.guaranteedMapOffers(btwLevel, maps)) {
            add(offers, map);
        }
        if (btwLevel >= 5) {
            add(offers, scrollSell("arcane_scroll_mending"));
        }

        // A java.util.Random seeded with mapSeed XOR a fixed constant picks an index in the range
        // 0 to values().length minus 1, independent of the villager rng. The same seed always
        // yields the same colour, so every call with seed 0L picks one and the same dye.
        class_1767 dye = class_1767.values()[new Random(mapSeed ^ 0x5CA7E5L)
                .nextInt(class_1767.values().length)];
        // class_1769.method_7803 maps the chosen colour to the item bought in the 8 to 16 range.
        add(offers, BtwVillagerLogic.buyOffer(class_1769.method_7803(dye), 8, 16, 1));
        add(offers, BtwVillagerLogic.buyOffer(class_1802.field_8251, 1, 1));
        add(offers, BtwVillagerLogic.buyOffer(class_1802.field_8407, 16, 24, 1));
        add(offers, BtwVillagerLogic.buyOffer(
                BtwVillagerLogic.modItem("tough_environment", "small_stone"), 48, 64, 1));

        // Tier gates work as in the other pools: each return ends the list at the current level.
        if (btwLevel < 2) return;
        add(offers, BtwVillagerLogic.buyOffer(class_1802.field_16539, 1, 4, 1));
        add(offers, BtwVillagerLogic.buyOffer(class_1802.field_8434, 8, 16, 1));
        add(offers, BtwVillagerLogic.buyOffer(class_1802.field_8662, 2, 4, 1));
        add(offers, BtwVillagerLogic.buyOffer(class_1802.field_8535, 1, 4, 1));

        if (btwLevel < 3) return;
        add(offers, BtwVillagerLogic.buyOffer(class_1802.field_8463, 1, 1));
        add(offers, BtwVillagerLogic.buyOffer(class_1802.field_8482, 16, 24, 1));
        add(offers, BtwVillagerLogic.buyOffer(class_1802.field_8074, 8, 12, 1));
        add(offers, BtwVillagerLogic.buyOffer(class_1802.field_17540, 16, 32, 1));
        add(offers, BtwVillagerLogic.buyOffer(class_1802.field_8448, 1, 1));
        add(offers, BtwVillagerLogic.buyOffer(class_1802.field_8475, 1, 1));

        if (btwLevel < 4) return;
        add(offers, BtwVillagerLogic.buyOffer(class_1802.field_49821, 2, 4, 1));
        add(offers, BtwVillagerLogic.buyOffer(class_1802.field_47018, 8, 12, 1));
        add(offers, BtwVillagerLogic.buyOffer(class_1802.field_28409, 8, 12, 1));
        add(offers, BtwVillagerLogic.buyOffer(class_1802.field_8814, 4, 6, 1));
        add(offers, BtwVillagerLogic.buyOffer(class_1802.field_20417, 4, 6, 1));
        add(offers, BtwVillagerLogic.buyOffer(
                BtwVillagerLogic.modItem("minecraft", "copper_nugget"), 16, 24, 1));

        if (btwLevel < 5) return;
        // Level 5 adds a fixed-bound sell of 8 items, one entry of map sells, and a companion cube
        // sell.
        add(offers, BtwVillagerLogic.sellOffer(4, 8, class_1802.field_8287, 8));
        // Rebuilds each level 5 guaranteed map offer as a plain sell. It uses a base price of 4 of
        // field_8687, no second input, and the original result stack taken through
        // method_8250().method_7972(). The trailing constructor values are 1, 0 and 0.0f.
        // TradeRange spans the price from 4 to 8 and keeps the result count at 1.
        List<class_1914> mapSells = new ArrayList<>();
        for (class_1914 map : CartographerTrades.guaranteedMapOffers(5, maps)) {
            mapSells.add(BtwVillagerLogic.ranged(
                    new class_1914(
                            new class_9306(class_1802.field_8687, 4),
                            Optional.empty(), map.method_8250().method_7972(), 1, 0, 0.0f),
                    new BtwVillagerLogic.TradeRange(4, 8, 0, 0, 1, 1)));
        }
        // All rebuilt map sells go into one variants entry; toArray with an empty array returns an
        // array sized to the list.
        add(offers, BtwVillagerLogic.variants(mapSells.toArray(new class_1914[0])));
        add(offers, BtwVillagerLogic.sellOffer(4, 8, BtwVillagerLogic.bwt("companion_cube"), 1));
    }

    /**
     * Cartographer ladder for levels 1 to 4, null otherwise.
     */
    private static class_1914 cartographerLevelUp(int fromLevel) {
        return switch (fromLevel) {
            case 1 -> BtwVillagerLogic.levelUpOffer(class_1802.field_16313, 1, 1);
            case 2 -> BtwVillagerLogic.levelUpOffer(class_1802.field_8895, 1, 2);
            case 3 -> BtwVillagerLogic.levelUpOffer(class_1802.field_42716, 1, 3);
            case 4 -> BtwVillagerLogic.levelUpOffer(class_1802.field_38747, 1, 4);
            default -> null;
        };
    }

    /**
     * Shared null filter for every builder, so offers reaching a list through add are never null;
     * ladder steps beyond level 4 are one source of null.
     */
    private static void add(List<class_1914> offers, class_1914 offer) {
        if (offer != null) offers.add(offer);
    }

    /**
     * Level 5 scroll sell used by every profession: 48 of field_8687 plus 1 vellum for 1 scroll
     * named by scrollPath under ourMod. Unlike the other conversions of this shape, it is not
     * wrapped in BtwVillagerLogic.ranged.
     */
    private static class_1914 scrollSell(String scrollPath) {
        return BtwVillagerLogic.conversionOffer(class_1802.field_8687, 48,
                BtwVillagerLogic.ourMod("vellum"), 1,
                BtwVillagerLogic.ourMod(scrollPath), 1, true);
    }
}
