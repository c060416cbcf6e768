package ixveren.java.blastfurnace;

import ixveren.java.fuel.FuelValues;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

/**
 * The blast furnace's fuel table: only hot fuels, priced in oven units ({@link FuelValues#OVEN_UNIT} ticks each)
 * against its 14200-tick tank. A lava bucket fills the tank and hands back an empty bucket. Free of
 * self_sustainable, since every item tooltip and REI read it.
 */
public final class BlastFurnaceFuel {

	private BlastFurnaceFuel() {
	}

	/** Item id to oven units. */
	private static final String[][] UNITS = {
			{ "minecraft:coal", "64" },
			{ "minecraft:charcoal", "64" },
			{ "bwt:coal_dust", "32" },
			{ "bwt:nethercoal", "71" },
			{ "minecraft:blaze_rod", "12" },
			{ "minecraft:lava_bucket", "71" },
	};

	private static final Map<class_1792, Integer> TABLE = new LinkedHashMap<>();
	private static boolean built;

	/** By id, so fuels from mods that are not installed are left out. */
	private static synchronized Map<class_1792, Integer> table() {
		if (!built) {
			built = true;
			for (String[] entry : UNITS) {
				class_2960 id = class_2960.method_12829(entry[0]);
				class_1792 item = id == null ? null : class_7923.field_41178.method_17966(id).orElse(null);
				if (item != null && item != class_1802.field_8162) {
					TABLE.put(item, Integer.parseInt(entry[1]) * FuelValues.OVEN_UNIT);
				}
			}
		}
		return TABLE;
	}

	/** Burn ticks of one item, 0 for anything the blast furnace does not burn. */
	public static int burnTicks(class_1799 stack) {
		if (stack == null || stack.method_7960()) {
			return 0;
		}
		return table().getOrDefault(stack.method_7909(), 0);
	}

	public static boolean leavesEmptyBucket(class_1799 stack) {
		return stack != null && stack.method_31574(class_1802.field_8187);
	}

	public static class_1799 emptyBucket() {
		return new class_1799(class_1802.field_8550);
	}

	public static Collection<class_1792> fuels() {
		return Collections.unmodifiableCollection(table().keySet());
	}
}
