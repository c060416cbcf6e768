package ixveren.java.fuel;

import ixveren.java.BetterThanWolvesTilling;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2960;
import net.minecraft.class_3489;
import net.minecraft.class_7923;

/**
 * Fuel burn times for the brick oven and the campfire.
 *
 * <p>Costs are given in "units" and multiplied by one constant per heat source:
 * {@link #CAMPFIRE_UNIT} ticks per unit for the campfire and {@link #OVEN_UNIT} ticks per unit
 * for the oven. Items on the game's original fuel list that no entry here prices are filled in
 * from that list afterwards.
 */
public final class FuelValues {
	/**
	 * Holds only static tables and helpers, so no instance is ever made.
	 */
	private FuelValues() {
	}

	/** Item to campfire burn ticks, and to oven burn ticks. */
	private static final Map<class_1792, Integer> CAMPFIRE = new LinkedHashMap<>();
	private static final Map<class_1792, Integer> OVEN = new LinkedHashMap<>();
	/**
	 * Set as soon as filling starts, so build() runs its body once until rebuild() resets the
	 * flag.
	 */
	private static boolean built;

	/** Ticks per unit on the campfire and in the oven. */
	public static final int CAMPFIRE_UNIT = 400;
	/**
	 * Units times this constant, rounded: an oak plank at 16 oven units burns 3200 ticks, and at
	 * 15 campfire units burns 6000.
	 */
	public static final int OVEN_UNIT = 200;

	public static int campfireTicks(class_1799 stack) {
		return lookup(CAMPFIRE, stack);
	}

	public static int ovenTicks(class_1799 stack) {
		return lookup(OVEN, stack);
	}

	/** The campfire lookup, for a bare item instead of a stack. */
	public static int campfireTicks(class_1792 item) {
		if (item == null) {
			return 0;
		}
		build();
		return CAMPFIRE.getOrDefault(item, 0);
	}

	/**
	 * Null and empty stacks, and items in neither table, give 0. The tables are filled on the
	 * first lookup.
	 */
	private static int lookup(Map<class_1792, Integer> table, class_1799 stack) {
		if (stack == null || stack.method_7960()) {
			return 0;
		}
		build();
		return table.getOrDefault(stack.method_7909(), 0);
	}

	/** The whole oven table. */
	public static Map<class_1792, Integer> ovenTable() {
		build();
		// Returns the live map, so a caller's changes affect later lookups and rebuild() wipes
		// them.
		return OVEN;
	}

	/** The whole campfire table. */
	public static Map<class_1792, Integer> campfireTable() {
		build();
		return CAMPFIRE;
	}

	/** Item ids named here that the running game does not register. */
	public static final List<String> MISSING = new ArrayList<>();

	/** Items that must not burn in the campfire even where the fallback would give them a number. */
	private static final Set<class_1792> CAMPFIRE_EXCLUDED = new HashSet<>();

	/**
	 * Stairs cost three quarters and slabs half of a plank: oak at 16 oven units gives stairs 12
	 * units (2400 ticks) and slab 8 units (1600 ticks). All four log-like ids share the log
	 * values.
	 */
	private static void wood(String ns, String name, double plankC, double logC, double plankO, double logO) {
		put(ns + name + "_planks", plankC, plankO);
		put(ns + name + "_stairs", plankC * 0.75, plankO * 0.75);
		put(ns + name + "_slab", plankC * 0.5, plankO * 0.5);
		// bwt's stripped blood wood id has no doubled "_wood" suffix.
		String strippedWood = "bwt:".equals(ns) && "blood_wood".equals(name)
				? "stripped_blood_wood" : "stripped_" + name + "_wood";
		for (String log : new String[] { name + "_log", name + "_wood", "stripped_" + name + "_log", strippedWood }) {
			put(ns + log, logC, logO);
		}
	}

	/**
	 * Same ratios as wood(), with the log and wood words passed in, such as "stem" and "hyphae".
	 */
	private static void stemmed(String ns, String name, String log, String wood,
			double plankC, double logC, double plankO, double logO) {
		put(ns + name + "_planks", plankC, plankO);
		put(ns + name + "_stairs", plankC * 0.75, plankO * 0.75);
		put(ns + name + "_slab", plankC * 0.5, plankO * 0.5);
		for (String s : new String[] {
				name + "_" + log, name + "_" + wood, "stripped_" + name + "_" + log, "stripped_" + name + "_" + wood }) {
			put(ns + s, logC, logO);
		}
	}

	private static void bamboo(double plankC, double logC, double plankO, double logO) {
		put("minecraft:bamboo_planks", plankC, plankO);
		put("minecraft:bamboo_mosaic", plankC, plankO);
		put("minecraft:bamboo_stairs", plankC * 0.75, plankO * 0.75);
		put("minecraft:bamboo_mosaic_stairs", plankC * 0.75, plankO * 0.75);
		put("minecraft:bamboo_slab", plankC * 0.5, plankO * 0.5);
		put("minecraft:bamboo_mosaic_slab", plankC * 0.5, plankO * 0.5);
		put("minecraft:bamboo_block", logC, logO);
		put("minecraft:stripped_bamboo_block", logC, logO);
	}

	private static void tagLike(String ns, String[] names, double campfireUnits, double ovenUnits) {
		for (String name : names) {
			put(ns + name, campfireUnits, ovenUnits);
		}
	}

	/** By id, so an item that is not registered is recorded as missing instead of crashing. */
	private static void put(String id, double campfireUnits, double ovenUnits) {
		// A malformed id returns here without being added to MISSING.
		class_2960 key = class_2960.method_12829(id);
		if (key == null) {
			return;
		}
		class_1792 item = class_7923.field_41178.method_17966(key).orElse(null);
		// Either an empty lookup or class_1802.field_8162 counts as unregistered.
		if (item == null || item == class_1802.field_8162) {
			MISSING.add(id);
			return;
		}
		// Fractions are rounded: 0.4 units is 160 campfire ticks, and a stair at 15 × 0.75 units
		// is 4500.
		if (campfireUnits > 0) {
			CAMPFIRE.put(item, (int) Math.round(campfireUnits * CAMPFIRE_UNIT));
		} else {
			// A zero is recorded so the fallback below does not give the item a campfire value.
			CAMPFIRE_EXCLUDED.add(item);
		}
		// A zero oven value does not block the item, so the fallback can still give it its
		// original oven time.
		if (ovenUnits > 0) {
			OVEN.put(item, (int) Math.round(ovenUnits * OVEN_UNIT));
		}
	}

	/** Kept off the campfire whatever the original fuel list says. */
	private static final String[] NEVER_CAMPFIRE = {
			"minecraft:lava_bucket",
			"minecraft:coal_block",
			"minecraft:blaze_rod",
	};

	// The fallback: items on the game's original fuel list that no entry above prices.
	private static final int FALLBACK_CAMPFIRE_MULTIPLIER = 2;

	/** The game's original fuel list, item to burn ticks. */
	private static final Map<class_1792, Integer> ORIGINAL = new LinkedHashMap<>();
	/**
	 * Counts from the latest build only.
	 */
	private static int fallbackOven;
	private static int fallbackCampfire;

	/** Captures the original fuel list once; later calls are ignored. */
	public static synchronized void rememberOriginal(Map<class_1792, Integer> original) {
		// The first non-empty map wins. An empty one leaves room for a later call. A list captured
		// after build() is ignored until rebuild().
		if (!ORIGINAL.isEmpty()) {
			return;
		}
		ORIGINAL.putAll(original);
	}

	/**
	 * Folds the not-yet-priced remainder of the original fuel list into both tables at the end of
	 * {@link #build}, so an explicit pricing always wins.
	 */
	private static synchronized void applyFallback() {
		// Reset each build so the counts don't pile up across rebuilds.
		fallbackOven = 0;
		fallbackCampfire = 0;
		// Added on every build because rebuild() clears the set.
		for (String id : NEVER_CAMPFIRE) {
			class_2960 key = class_2960.method_12829(id);
			class_1792 item = key == null ? null : class_7923.field_41178.method_17966(key).orElse(null);
			if (item != null && item != class_1802.field_8162) {
				CAMPFIRE_EXCLUDED.add(item);
			}
		}
		for (Map.Entry<class_1792, Integer> e : ORIGINAL.entrySet()) {
			class_1792 item = e.getKey();
			// Null or non-positive burn times are skipped.
			int ticks = e.getValue() == null ? 0 : e.getValue();
			if (ticks <= 0 || item == null || item == class_1802.field_8162) {
				continue;
			}
			// The oven keeps the original ticks. The campfire doubles them, so 300 original ticks
			// become 600.
			if (!OVEN.containsKey(item)) {
				OVEN.put(item, ticks);
				fallbackOven++;
			}
			// Log- and plank-tagged items no entry here names are kept off the campfire by the tag
			// check.
			if (!CAMPFIRE.containsKey(item) && !isBarredFromCampfire(item)) {
				CAMPFIRE.put(item, ticks * FALLBACK_CAMPFIRE_MULTIPLIER);
				fallbackCampfire++;
			}
		}
	}

	/** Explicit exclusions, plus anything tagged as a log or a plank. */
	private static boolean isBarredFromCampfire(class_1792 item) {
		if (CAMPFIRE_EXCLUDED.contains(item)) {
			return true;
		}
		class_1799 probe = new class_1799(item);
		return probe.method_31573(class_3489.field_15539) || probe.method_31573(class_3489.field_40987);
	}

	public static int fallbackOvenCount() {
		return fallbackOven;
	}

	public static int fallbackCampfireCount() {
		return fallbackCampfire;
	}

	/**
	 * ORIGINAL is kept, so the fallback is reapplied from the same list.
	 */
	public static synchronized void rebuild() {
		CAMPFIRE.clear();
		OVEN.clear();
		MISSING.clear();
		CAMPFIRE_EXCLUDED.clear();
		built = false;
		build();
	}

	private static synchronized void build() {
		if (built) {
			return;
		}
		built = true;

		// A later put for the same id overwrites an earlier one. Every explicit price comes before
		// applyFallback(), so explicit values win.
		put("minecraft:feather", 1, 0.5);
		put("minecraft:sugar_cane", 1, 0.5);
		// Seeds, flowers and small plants.
		tagLike("minecraft:", new String[] {
				"wheat_seeds", "beetroot_seeds", "melon_seeds", "pumpkin_seeds",
				"torchflower_seeds", "pitcher_pod",
				"dandelion", "poppy", "blue_orchid", "allium", "azure_bluet", "red_tulip",
				"orange_tulip", "white_tulip", "pink_tulip", "oxeye_daisy", "cornflower",
				"lily_of_the_valley", "sunflower", "lilac", "rose_bush", "peony", "torchflower",
				"pitcher_plant", "wither_rose", "spore_blossom", "pink_petals", "short_grass",
				"tall_grass", "fern", "large_fern", "hanging_roots", "lily_pad"
		}, 0.4, 0.5);
		tagLike("minecraft:", new String[] {
				"oak_sapling", "spruce_sapling", "birch_sapling", "jungle_sapling",
				"acacia_sapling", "dark_oak_sapling", "cherry_sapling",
				"mangrove_propagule", "azalea", "flowering_azalea"
		}, 1.0, 0.5);
		tagLike("sturdy_trees:", new String[] {
			"oak_sapling_small", "spruce_sapling_small", "birch_sapling_small",
			"jungle_sapling_small", "acacia_sapling_small", "dark_oak_sapling_small",
			"cherry_sapling_small"
		}, 1.0, 0.5);

		// Wool, vanilla and self_sustainable's.
		tagLike("minecraft:", new String[] {
				"white_wool", "orange_wool", "magenta_wool", "light_blue_wool", "yellow_wool", "lime_wool",
				"pink_wool", "gray_wool", "light_gray_wool", "cyan_wool", "purple_wool", "blue_wool",
				"brown_wool", "green_wool", "red_wool", "black_wool"
		}, 1.0, 0.5);
		tagLike("self_sustainable:", new String[] {
				"white_wool", "orange_wool", "magenta_wool", "light_blue_wool", "yellow_wool", "lime_wool",
				"pink_wool", "gray_wool", "light_gray_wool", "cyan_wool", "purple_wool", "blue_wool",
				"brown_wool", "green_wool", "red_wool", "black_wool"
		}, 1.0, 0.5);

		// Dust and bark.
		put("bwt:saw_dust", 1.0, 1.0);
		put("sturdy_trees:dust_saw", 1.0, 1.0);
		tagLike("sturdy_trees:", new String[] {
			"bark_oak", "bark_spruce", "bark_birch", "bark_jungle",
			"bark_acacia", "bark_dark_oak", "bark_mangrove", "bark_cherry"
		}, 1.0, 1.0);
		put("btwr_ds:bark_blood_wood", 1.0, 1.0);

		// Sticks and stick-like items.
		put("minecraft:stick", 2.0, 2.0);
		put("bwt:rotted_arrow", 2.0, 2.0);
		put("btwr:club_wood", 2.0, 2.0);
		put("self_sustainable:firestarter_sticks", 2.0, 2.0);

		// Wood: planks, stairs and slabs burn in both; logs only in the oven.
		wood("minecraft:", "birch",   15, 0, 20, 80);
		wood("minecraft:", "oak",     15, 0, 16, 64);
		wood("minecraft:", "acacia",  15, 0, 16, 64);
		wood("minecraft:", "dark_oak", 15, 0, 16, 64);
		wood("minecraft:", "spruce",  12, 0, 12, 48);
		wood("minecraft:", "mangrove",12, 0, 12, 48);
		wood("minecraft:", "cherry",  12, 0, 12, 48);
		wood("minecraft:", "jungle",   8, 0,  8, 32);
		wood("bwt:", "blood_wood",    8, 0,  8, 32);
		stemmed("minecraft:", "crimson", "stem", "hyphae", 8, 0, 8, 32);
		stemmed("minecraft:", "warped",  "stem", "hyphae", 8, 0, 8, 32);
		bamboo(8, 0, 8, 32);

		// Coal feeds only the oven.
		put("minecraft:coal", 0, 64);
		put("minecraft:charcoal", 0, 64);
		put("bwt:coal_dust", 0, 32);
		put("bwt:nethercoal", 0, 71);

		// Must run last: it only fills items still missing from a table.
		applyFallback();

		BetterThanWolvesTilling.LOGGER.info("[{}] Fuel tables built: {} campfire entries at {} ticks/unit, {} oven entries at {} ticks/unit. "
				+ "The images are priced explicitly; {} oven and {} campfire rows came from the game's original fuel list as a fallback (v382), "
				+ "and the campfire still refuses every coal and every log.",
				"better-than-ocelots", CAMPFIRE.size(), CAMPFIRE_UNIT, OVEN.size(), OVEN_UNIT,
				fallbackOven, fallbackCampfire);
	}
}
