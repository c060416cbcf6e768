package ixveren.java.fishing;

import net.minecraft.class_2338;
import net.minecraft.class_3218;
import net.minecraft.class_3610;
import net.minecraft.class_3612;

/**
 * Bite rules for hardcore fishing: a one-in-N chance per roll that depends on the time of day, the
 * moon and rain, and that only applies under open sky over a large enough body of water.
 */
public final class HardcoreFishing {
	private HardcoreFishing() {
	}

	private static final int BASE_CHANCE = 1500;

	private static final int NIGHT_START = 14000;
	private static final int NIGHT_END = 22000;
	private static final int DAWN_END = 2000;
	private static final int DUSK_START = 10000;
	private static final int DUSK_END = 14000;

	/**
	 * Returns N for a one-in-N bite chance. Night makes bites four times rarer, except under a full
	 * moon, where they are eight times likelier. Dawn and dusk halve N, and so does rain.
	 */
	public static int biteChance(class_3218 level, class_2338 bobber) {
		int chance = BASE_CHANCE;
		// Time of day in 0 to 23999; e.g. a day time of 38000 gives 14000.
		int time = (int) (level.method_8532() % 24000L);
		boolean raining = level.method_8520(bobber);

		// Both bounds are exclusive: at exactly 14000 or 22000 it is not night, and 14000 is not
		// dusk either, so N stays 1500 there.
		if (time > NIGHT_START && time < NIGHT_END) {
			// Moon phase 0 gives 1500 / 8 = 187, with no halving for rain.
			if (level.method_30273() == 0)
				return chance / 8;

			// 1500 * 4 = 6000, or 3000 in rain.
			chance = chance * 4;
			return raining ? chance / 2 : chance;
		}
		// With dawn or dusk and rain, both halvings apply: 1500 / 2 / 2 = 375. N never drops below
		// 187.
		if ((time < DAWN_END || time > NIGHT_END) || (time > DUSK_START && time < DUSK_END))
			chance /= 2;
		return raining ? chance / 2 : chance;
	}

	/** Rolls the bite chance and requires open sky above the bobber and a large enough body of water. */
	public static boolean rollsBite(class_3218 level, class_2338 bobber) {
		// The random roll comes first, so the sky check and the 75-block water scan run only when
		// it succeeds.
		return level.method_8409().method_43048(biteChance(level, bobber)) == 0
				&& level.method_8311(bobber.method_10084())
				&& isBodyOfWaterLargeEnough(level, bobber);
	}

	/** True when the 5x5x3 area around and below the bobber is all water source blocks. */
	public static boolean isBodyOfWaterLargeEnough(class_3218 level, class_2338 bobber) {
		class_2338.class_2339 cursor = new class_2338.class_2339();
		for (int dx = -2; dx <= 2; dx++) {
			for (int dz = -2; dz <= 2; dz++) {
				// dy runs 0, -1, -2: the bobber's own layer and two below it, 5 * 5 * 3 = 75
				// blocks.
				for (int dy = 0; dy > -3; dy--) {
					cursor.method_10103(bobber.method_10263() + dx, bobber.method_10264() + dy,
							bobber.method_10260() + dz);
					class_3610 fluid = level.method_8316(cursor);
					// Any block that is not water, or is water that fails the method_15771 check,
					// ends the scan.
					if (fluid.method_15772() != class_3612.field_15910 || !fluid.method_15771())
						return false;
				}
			}
		}
		return true;
	}

}
