/*
 * Builds the table of arcane scroll enchant names and their items. At class initialization, four
 * categories of names are stored in insertion order and flattened into SCROLL_ENCHANTS (armor,
 * weapon, tool, bow, 40 names). register() creates one ArcaneScrollItem per name, registers it as
 * "arcane_scroll_<name>", and records it in SCROLLS under that path. scrollFor and
 * enchantForScroll convert between names and items through that prefix, so both return null until
 * register() has run.
 */
package ixveren.java;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7706;
import net.minecraft.class_7923;

public final class ArcaneScrolls {
	private ArcaneScrolls() {
	}

	/**
	 * Insertion order is kept, and the creative tab lists scrolls in that same order.
	 */
	public static final Map<String, class_1792> SCROLLS = new LinkedHashMap<>();

	public static final Map<String, String[]> SCROLL_TYPES = new LinkedHashMap<>();
	public static final String[] SCROLL_ENCHANTS;

	static {
		SCROLL_TYPES.put("armor", new String[]{
				"protection", "fire_protection", "feather_falling", "blast_protection",
				"projectile_protection", "respiration", "aqua_affinity", "thorns",
				"depth_strider", "frost_walker", "soul_speed", "swift_sneak"
		});
		SCROLL_TYPES.put("weapon", new String[]{
				"sharpness", "smite", "bane_of_arthropods", "knockback",
				"fire_aspect", "looting", "sweeping_edge", "impaling", "density", "breach",
				"wind_burst"
		});
		SCROLL_TYPES.put("tool", new String[]{
				"efficiency", "silk_touch", "unbreaking", "fortune", "mending",
				"luck_of_the_sea", "lure"
		});
		SCROLL_TYPES.put("bow", new String[]{
				"power", "punch", "flame", "infinity", "loyalty", "riptide",
				"channeling", "multishot", "quick_charge", "piercing"
		});
		// Flattening follows category insertion order, so "protection" comes first and "piercing"
		// last.
		SCROLL_ENCHANTS = SCROLL_TYPES.values().stream()
				.flatMap(Arrays::stream)
				.toArray(String[]::new);
	}

	public static void register() {
		for (String ench : SCROLL_ENCHANTS) {
			String path = "arcane_scroll_" + ench;
			class_1792 item = new ArcaneScrollItem(new class_1792.class_1793(), ench);
			class_2378.method_10230(class_7923.field_41178, id(path), item);
			SCROLLS.put(path, item);
		}
		BetterThanWolvesTilling.LOGGER.info("[{}] Registered {} Arcane Scrolls.", "better-than-ocelots", SCROLLS.size());
	}

	/** Reverse lookup: enchant name -> scroll type category, or null if unknown. */
	public static String typeOf(String ench) {
		// Linear scan where the first category containing the name wins; for example, "loyalty"
		// gives "bow".
		for (Map.Entry<String, String[]> e : SCROLL_TYPES.entrySet()) {
			for (String candidate : e.getValue()) {
				if (candidate.equals(ench)) {
					return e.getKey();
				}
			}
		}
		return null;
	}

	public static class_1792 scrollFor(String ench) {
		return SCROLLS.get("arcane_scroll_" + ench);
	}

	/**
	 * Compares by identity and strips the prefix, so the item stored under "arcane_scroll_mending"
	 * yields "mending".
	 */
	public static String enchantForScroll(class_1792 item) {
		for (Map.Entry<String, class_1792> e : SCROLLS.entrySet()) {
			if (e.getValue() == item) {
				return e.getKey().substring("arcane_scroll_".length());
			}
		}
		return null;
	}

	public static void registerCreativeTab() {
		ItemGroupEvents.modifyEntriesEvent(class_7706.field_41062)
				.register(entries -> {
					// SCROLLS is read when the event fires, so only items registered by then
					// appear.
					for (class_1792 scroll : SCROLLS.values()) {
						entries.method_45421(scroll);
					}
				});
	}

	private static class_2960 id(String path) {
		return class_2960.method_60655("better-than-ocelots", path);
	}
}
