package ixveren.java.villager;

import ixveren.java.BetterThanWolvesTilling;
import ixveren.java.ModAttachments;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.function.Function;

import net.minecraft.class_1646;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1806;
import net.minecraft.class_1914;
import net.minecraft.class_1916;
import net.minecraft.class_1937;
import net.minecraft.class_20;
import net.minecraft.class_21;
import net.minecraft.class_22;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2588;
import net.minecraft.class_3195;
import net.minecraft.class_3218;
import net.minecraft.class_6862;
import net.minecraft.class_6880;
import net.minecraft.class_7045;
import net.minecraft.class_7924;
import net.minecraft.class_9306;
import net.minecraft.class_9334;
import net.minecraft.class_9428;

/**
 * Cartographer map trades, built in code from a single table ({@link #trades()}). A villager's
 * saved offers are discarded and rebuilt whenever its stored table version differs from
 * {@link #TABLE_VERSION} or its offer list is empty.
 */
public final class CartographerTrades {
    private CartographerTrades() {}

    /**
     * Version of {@link #trades()}. Villagers stamped with another value have their offers rebuilt
     * against the current table (see {@link #ensureOffers}).
     */
    public static final int TABLE_VERSION = 2;

    /** Effectively unlimited uses per offer. */
    private static final int MAX_USES = Integer.MAX_VALUE;
    /** Zoom level of the generated maps. */
    private static final byte MAP_SCALE = 2;
    /** Radius, in chunks, of the structure search for each map offer. */
    public static final int SEARCH_RADIUS_CHUNKS = 100;

    /** Translation key of the vanilla buried treasure map name. */
    public static final String BURIED_TREASURE_NAME = "filled_map.buried_treasure";

    /** Structures targeted by the desert pyramid map. */
    private static final class_6862<class_3195> ON_DESERT_EXPLORER_MAPS = class_6862.method_40092(class_7924.field_41246, BetterThanWolvesTilling.id("on_desert_explorer_maps"));
    /** Structures targeted by the ancient city map. */
    private static final class_6862<class_3195> ON_ANCIENT_CITY_MAPS = class_6862.method_40092(class_7924.field_41246, BetterThanWolvesTilling.id("on_ancient_city_maps"));

    /**
     * One row of the trade table: the villager level it unlocks at, its cost, the structures the
     * map points to, the marker drawn on it and the translation key used as the map's name.
     */
    private record MapTrade(
            int level,
            class_9306 cost,
            class_6862<class_3195> destination,
            class_6880<class_9428> marker,
            String nameKey
    ) {}

    /** The trade table: which maps are sold, at what level and for what cost. */
    private static MapTrade[] trades() {
        return new MapTrade[]{
                new MapTrade(1, new class_9306(class_1802.field_8207), class_7045.field_37043, class_21.field_98, "filled_map.monument"),
                /* Paid for with a buried treasure map. */
                new MapTrade(
                        1,
                        new class_9306(class_1802.field_8204)
                                .method_57554(builder -> builder.method_57872(class_9334.field_50239, class_2561.method_43471("filled_map.buried_treasure"))),
                        ON_DESERT_EXPLORER_MAPS,
                        BtoMapDecorations.DESERT_PYRAMID,
                        "filled_map.bto.desert_pyramid"
                ),
                new MapTrade(2, new class_9306(class_1802.field_8547), class_7045.field_37042, class_21.field_88, "filled_map.mansion"),
                new MapTrade(2, new class_9306(class_1802.field_17524, 8), class_7045.field_46164, class_21.field_46183, "filled_map.explorer_swamp"),
                new MapTrade(3, new class_9306(class_1802.field_8288), class_7045.field_49958, class_21.field_50019, "filled_map.trial_chambers"),
                new MapTrade(3, new class_9306(class_1802.field_8648, 16), class_7045.field_46163, class_21.field_46182, "filled_map.explorer_jungle"),
                new MapTrade(4, new class_9306(class_1802.field_49813), ON_ANCIENT_CITY_MAPS, BtoMapDecorations.ANCIENT_CITY, "filled_map.bto.ancient_city")
        };
    }

    /**
     * One offer per trade at or below {@code level}, selling the map {@code maps} supplies for its
     * name key; trades without a supplied map are skipped.
     */
    public static List<class_1914> guaranteedMapOffers(int level, Function<String, class_1799> maps) {
        List<class_1914> out = new ArrayList<>();
        for (MapTrade trade : trades()) {
            // Rows above the villager's level are held back, and a row with no marker is never
            // sold.
            if (trade.level() > level || trade.marker() == null) {
                continue;
            }
            class_1799 map = maps.apply(trade.nameKey());
            if (map == null || map.method_7960()) {
                continue;
            }
            // Uses are effectively unlimited, and the offer gives no experience and has a zero
            // price multiplier.
            out.add(new class_1914(trade.cost(), Optional.empty(), map, MAX_USES, 0, 0.0F));
        }
        return out;
    }

    /** A copy of the map this villager sells under {@code nameKey}, or {@code EMPTY} when no offer matches. */
    public static class_1799 mapFor(class_1646 villager, String nameKey) {
        // Reading the offers may first rebuild them on the server (see ensureOffers), so this
        // lookup can change the villager.
        for (class_1914 offer : offersFor(villager)) {
            // explorerMapName gives null for anything that is not a filled map, so such results
            // never match. nameKey itself must not be null.
            if (nameKey.equals(explorerMapName(offer.method_8250()))) {
                // A copy is returned, so changing it leaves the offer's result untouched.
                return offer.method_8250().method_7972();
            }
        }
        return class_1799.field_8037;
    }

    /** {@link #displayTable}'s one row. */
    public record MapForSale(class_1799 cost, class_1799 map, String nameKey) {}

    /** Display-only rows for every trade: its cost and a plain map carrying its name. */
    public static List<MapForSale> displayTable() {
        List<MapForSale> out = new ArrayList<>();
        for (MapTrade trade : trades()) {
            if (trade.marker() != null) {
                out.add(new MapForSale(costStack(trade.cost()), namedMap(trade.nameKey()), trade.nameKey()));
            }
        }
        return out;
    }

    /** A blank map item carrying {@code nameKey} as its custom name, identifiable via {@link #explorerMapName}. */
    public static class_1799 namedMap(String nameKey) {
        class_1799 stack = new class_1799(class_1802.field_8204);
        // Only this name identifies the stack. No map data is attached, so identifyExplorerMap can
        // match it by name alone.
        stack.method_57379(class_9334.field_50239, class_2561.method_43471(nameKey));
        return stack;
    }

    /** The marker belonging to a name key; the buried treasure key maps to its vanilla marker. */
    private static class_6880<class_9428> markerFor(String nameKey) {
        // Buried treasure is not a table row but still needs a marker, so both the name check and
        // the decoration scan recognise it.
        if (BURIED_TREASURE_NAME.equals(nameKey)) {
            return class_21.field_110;
        }
        for (MapTrade trade : trades()) {
            if (trade.nameKey().equals(nameKey)) {
                return trade.marker();
            }
        }
        // Null means the key is unknown, and identifyExplorerMap treats that as no match by name.
        return null;
    }

    /** Name keys of every trade with a marker, plus the buried treasure key. */
    public static List<String> allMapNames() {
        List<String> names = new ArrayList<>();
        for (MapTrade trade : trades()) {
            if (trade.marker() != null) {
                names.add(trade.nameKey());
            }
        }
        // Added last, so the decoration scan tries every table map before buried treasure.
        names.add(BURIED_TREASURE_NAME);
        return names;
    }

    /**
     * The name key of the explorer map {@code stack} is, or {@code null}. Checked first by the
     * stack's custom name, then, when {@code level} is given, by the markers in its map data.
     */
    public static String identifyExplorerMap(class_1799 stack, class_1937 level) {
        if (!stack.method_31574(class_1802.field_8204)) {
            return null;
        }
        String byName = explorerMapName(stack);
        // A filled map with some other translatable name falls through to the decoration scan.
        if (byName != null && markerFor(byName) != null) {
            return byName;
        }
        if (level == null) {
            return null;
        }
        // Map data can be absent, for example on a stack with no map attached.
        class_22 data = class_1806.method_8001(stack, level);
        if (data == null) {
            return null;
        }
        // When the data holds several known markers, the first name in allMapNames order wins.
        for (String name : allMapNames()) {
            class_6880<class_9428> marker = markerFor(name);
            if (marker != null && hasDecoration(data, marker)) {
                return name;
            }
        }
        return null;
    }

    /** True exactly when {@code stack} is identified (see {@link #identifyExplorerMap}) as a buried treasure map. */
    public static boolean isBuriedTreasureMap(class_1799 stack, class_1937 level) {
        return BURIED_TREASURE_NAME.equals(identifyExplorerMap(stack, level));
    }

    /** Whether the map data holds a decoration of {@code marker}'s type. */
    private static boolean hasDecoration(class_22 data, class_6880<class_9428> marker) {
        for (class_20 decoration : data.method_32373()) {
            // Decoration types are compared by identity of the registered value, not by holder.
            if (decoration.comp_1842().comp_349() == marker.comp_349()) {
                return true;
            }
        }
        return false;
    }

    /** The translation key of a filled map's translatable custom name, or {@code null}. */
    public static String explorerMapName(class_1799 stack) {
        if (!stack.method_31574(class_1802.field_8204)) {
            return null;
        }
        class_2561 name = stack.method_57824(class_9334.field_50239);
        // Only translatable names count. A literal custom name yields null.
        if (name != null && name.method_10851() instanceof class_2588 translatable) {
            return translatable.method_11022();
        }
        return null;
    }

    /**
     * Builds the display stack for a cost from its item and count.
     */
    private static class_1799 costStack(class_9306 cost) {
        class_1799 stack = new class_1799(cost.comp_2424().comp_349(), cost.comp_2425());
        // The treasure-map cost matches only a map named with the buried treasure key, so the
        // display copy carries that name too.
        if (stack.method_31574(class_1802.field_8204)) {
            stack.method_57379(class_9334.field_50239, class_2561.method_43471(BURIED_TREASURE_NAME));
        }
        return stack;
    }

    /**
     * Rebuilds the villager's offers from the current table unless they are non-empty and stamped
     * with {@link #TABLE_VERSION}. Does nothing off the server.
     */
    public static void ensureOffers(class_1646 villager) {
        // Client-side copies are left alone. The structure search below needs the server level.
        if (!(villager.method_37908() instanceof class_3218 level)) {
            return;
        }
        class_1916 offers = villager.method_8264();
        // A missing stamp reads as 0, which never equals TABLE_VERSION, so villagers that were
        // never stamped are always rebuilt.
        int stamp = villager.getAttachedOrElse(ModAttachments.CARTOGRAPHER_TABLE_VERSION, 0);
        if (stamp == TABLE_VERSION && !offers.isEmpty()) {
            return;
        }
        if (!offers.isEmpty()) {
            BetterThanWolvesTilling.LOGGER.info(
                    "[{}] Cartographer at {} was stocked from trade table v{}; the current table is v{}, so its {} old offers are being discarded and rebuilt.",
                    "better-than-ocelots", villager.method_24515(), stamp, TABLE_VERSION, offers.size()
            );
            // Every existing offer is dropped, including any that did not come from this table.
            offers.clear();
        }
        int found = 0;
        MapTrade[] all = trades();
        for (MapTrade trade : all) {
            // This runs one structure search per row around the villager's current block position,
            // each up to SEARCH_RADIUS_CHUNKS away.
            class_1914 offer = build(level, villager.method_24515(), trade);
            if (offer != null) {
                offers.add(offer);
                ++found;
            }
        }
        // Once anything is stamped, rows that found no structure are not retried until
        // TABLE_VERSION changes or the list empties.
        if (found > 0) {
            // only stamp when something was built, so an empty list is retried next time
            villager.setAttached(ModAttachments.CARTOGRAPHER_TABLE_VERSION, TABLE_VERSION);
        }
        BetterThanWolvesTilling.LOGGER.info(
                "[{}] Cartographer at {} stocked with {} of {} map trades from table v{} (any that are missing had no structure within {} chunks).",
                "better-than-ocelots", villager.method_24515(), found, all.length, TABLE_VERSION, SEARCH_RADIUS_CHUNKS
        );
    }

    /** The villager's offers, rebuilt first when needed. */
    public static List<class_1914> offersFor(class_1646 villager) {
        // This may rebuild and restamp the offers before returning the live list.
        ensureOffers(villager);
        return villager.method_8264();
    }

    /** Null when no destination lies within the search radius — the caller just drops that slot. */
    private static class_1914 build(class_3218 level, class_2338 near, MapTrade trade) {
        if (trade.marker() == null) {
            return null;
        }
        class_2338 target = level.method_8487(trade.destination(), near, SEARCH_RADIUS_CHUNKS, true);
        if (target == null) {
            return null;
        }
        // Centres the map on the target's x and z at MAP_SCALE.
        class_1799 map = class_1806.method_8005(level, target.method_10263(), target.method_10260(), MAP_SCALE, true, true);
        class_1806.method_8002(level, map);
        // Draws the trade's marker at the target under the id "+".
        class_22.method_110(map, target, "+", trade.marker());
        // The name key makes the map identifiable later via explorerMapName.
        map.method_57379(class_9334.field_50239, class_2561.method_43471(trade.nameKey()));
        return new class_1914(trade.cost(), Optional.empty(), map, MAX_USES, 0, 0.0F);
    }
}
