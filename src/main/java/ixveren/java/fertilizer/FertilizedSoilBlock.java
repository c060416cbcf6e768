package ixveren.java.fertilizer;

import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2343;
import net.minecraft.class_2344;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_2769;
import net.minecraft.class_4970;

/**
 * Farmland that counts as fertilized and multiplies the growth of plants on it by a fixed
 * {@code growthMultiplier}. Once a plant on it reaches a full growth stage, the soil turns back into
 * plain farmland.
 */
public class FertilizedSoilBlock extends class_2344 implements class_2343 {
	/**
	 * Fixed per block at registration; Keratin builds one at 2.0F and one at 4.0F.
	 */
	private final float growthMultiplier;

	public FertilizedSoilBlock(class_4970.class_2251 properties, float growthMultiplier) {
		super(properties);
		this.growthMultiplier = growthMultiplier;
	}

	public float growthMultiplier() {
		return growthMultiplier;
	}

	@Override
	public class_2586 method_10123(class_2338 pos, class_2680 state) {
		return null;
	}

	/**
	 * Same multiplier for every plant and position; e.g. 4.0F for the stacked keratin soil.
	 */
	public float btwr$getPlantGrowthOnMultiplier(class_1937 level, class_2338 pos, class_2248 plant) {
		return this.growthMultiplier;
	}

	/** Always reports the soil as fertilized. */
	public boolean btwr$getIsFertilizedForPlantGrowth(class_1937 level, class_2338 pos) {
		return true;
	}

	public void btwr$notifyOfFullStagePlantGrowthOn(class_1937 level, class_2338 pos, class_2248 plant) {
		// The plant has reached a full stage: turn the fertilised soil back into plain farmland.
		level.method_8652(pos, copyShared(level.method_8320(pos), class_2246.field_10362.method_9564()), 3);
	}

	/** Copies every property present on both states (for example {@code moisture}) across. */
	public static class_2680 copyShared(class_2680 from, class_2680 to) {
		// Properties the target state lacks are skipped rather than set.
		for (class_2769<?> property : from.method_28501()) {
			if (to.method_28498(property)) {
				to = copy(from, to, property);
			}
		}
		return to;
	}

	/**
	 * The type parameter ties the value's type to the property's, which a wildcard property from
	 * the loop above cannot do.
	 */
	private static <T extends Comparable<T>> class_2680 copy(class_2680 from, class_2680 to, class_2769<T> property) {
		return to.method_11657(property, from.method_11654(property));
	}
}
