/*
 * Provides a placeholder item that, when ticking in a player's inventory on the server, replaces
 * itself with a filled map centred on the position found by the level's method_8487 search for
 * class_7045.field_37040. register fills the three public static fields and must run first: until
 * then unresolved returns an empty stack and isStrongholdMap returns false. StrongholdMapRecipe
 * produces the placeholder through unresolved and checks its ingredients against requiredMapNames.
 * The placeholder's tick calls resolve, which stamps STRONGHOLD_MARKER on the map it builds.
 */
package ixveren.java.map;

import ixveren.java.BetterThanWolvesTilling;
import ixveren.java.villager.BtoMapDecorations;
import ixveren.java.villager.CartographerTrades;

import com.mojang.serialization.Codec;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1806;
import net.minecraft.class_1865;
import net.minecraft.class_1866;
import net.minecraft.class_1937;
import net.minecraft.class_22;
import net.minecraft.class_2338;
import net.minecraft.class_2378;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_7045;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_9135;
import net.minecraft.class_9331;
import net.minecraft.class_9334;

public final class StrongholdMap {

    public static final String NAME_KEY = "filled_map.bto.stronghold";

    private static final byte MAP_SCALE = 2;

    /**
     * Passed to method_8487 as the search distance; if nothing is found within it, resolve gives
     * an empty stack and the placeholder keeps waiting.
     */
    private static final int SEARCH_RADIUS_CHUNKS = 100;

    /**
     * These three stay null until register runs, which is why unresolved and isStrongholdMap test
     * for null.
     */
    public static class_1792 STRONGHOLD_MAP;

    public static class_1865<StrongholdMapRecipe> SERIALIZER;

    public static class_9331<Boolean> STRONGHOLD_MARKER;

    private StrongholdMap() {
    }

    public static void register() {
        // All three entries share the id stronghold_map in their separate registries; the marker
        // is a Boolean component saved with Codec.BOOL.
        STRONGHOLD_MARKER = class_2378.method_10230(class_7923.field_49658, BetterThanWolvesTilling.id("stronghold_map"), class_9331.<Boolean>method_57873().method_57881(Codec.BOOL).method_57882(class_9135.field_48547).method_57880());

        STRONGHOLD_MAP = class_2378.method_10230(class_7923.field_41178, BetterThanWolvesTilling.id("stronghold_map"), new StrongholdMapItem(new class_1792.class_1793().method_7889(1)));

        SERIALIZER = class_2378.method_10230(class_7923.field_41189, BetterThanWolvesTilling.id("stronghold_map"), new class_1866<>(StrongholdMapRecipe::new));

        ItemGroupEvents.modifyEntriesEvent(class_7706.field_41060).register(entries -> entries.method_45421(STRONGHOLD_MAP));

        // The number logged is the size of CartographerTrades.displayTable(), not a fixed eight.
        BetterThanWolvesTilling.LOGGER.info("[{}] Stronghold Explorer Map registered - craft one from an eye of ender"
                + " ringed by the {} explorer maps and a buried treasure map.", "better-than-ocelots",
                CartographerTrades.displayTable().size());
    }

    public static class_1799 unresolved() {
        return STRONGHOLD_MAP == null ? class_1799.field_8037 : new class_1799(STRONGHOLD_MAP);
    }

    /**
     * Either a null BtoMapDecorations.STRONGHOLD or no search result yields class_1799.field_8037,
     * which the item's tick treats as a reason to try again later.
     */
    public static class_1799 resolve(class_3218 level, class_2338 near) {
        if (BtoMapDecorations.STRONGHOLD == null) {
            return class_1799.field_8037;
        }
        class_2338 target = level.method_8487(class_7045.field_37040, near, SEARCH_RADIUS_CHUNKS, false);
        if (target == null) {
            return class_1799.field_8037;
        }

        class_1799 map = class_1806.method_8005(level, target.method_10263(), target.method_10260(), MAP_SCALE, true, true);
        class_1806.method_8002(level, map);
        class_22.method_110(map, target, "+", BtoMapDecorations.STRONGHOLD);
        // NAME_KEY is set as a translation key, and STRONGHOLD_MARKER is the component
        // isStrongholdMap tests, so every map resolve returns can be recognised by it.
        map.method_57379(class_9334.field_50239, class_2561.method_43471(NAME_KEY));
        map.method_57379(STRONGHOLD_MARKER, Boolean.TRUE);
        return map;
    }

    /**
     * False before register, and for stacks without the marker or with it set to false.
     */
    public static boolean isStrongholdMap(class_1799 stack) {
        return STRONGHOLD_MARKER != null && Boolean.TRUE.equals(stack.method_57824(STRONGHOLD_MARKER));
    }

    /**
     * Keys follow displayTable order with the buried-treasure key last; the recipe needs exactly
     * eight distinct names here, so displayTable must give seven distinct keys other than
     * filled_map.buried_treasure.
     */
    public static List<String> requiredMapNames() {
        List<String> names = new ArrayList<>();
        for (CartographerTrades.MapForSale sale : CartographerTrades.displayTable()) {
            names.add(sale.nameKey());
        }
        names.add("filled_map.buried_treasure");
        return names;
    }

    public static class StrongholdMapItem extends class_1792 {

        public StrongholdMapItem(class_1792.class_1793 properties) {
            super(properties);
        }

        // Once a second on the server, swaps this placeholder for a real map of the nearest stronghold
        @Override
        public void method_7888(class_1799 stack, class_1937 level, class_1297 entity, int slot, boolean selected) {
            // Only class_3218 levels and class_1657 holders go further, so client ticks and other
            // holders do nothing.
            if (!(level instanceof class_3218 server) || !(entity instanceof class_1657 player)) {
                return;
            }
            if (level.method_8510() % 20L != 0L) {
                return;
            }
            // The slot index must point at this very stack in method_31548, otherwise the swap
            // below would overwrite whatever else sits at that index.
            if (player.method_31548().method_5438(slot) != stack) {
                return;
            }
            class_1799 fresh = StrongholdMap.resolve(server, player.method_24515());
            // An empty result leaves the placeholder in place to retry on a later second.
            if (fresh.method_7960()) {
                return;
            }
            player.method_31548().method_5447(slot, fresh);
        }
    }

}
