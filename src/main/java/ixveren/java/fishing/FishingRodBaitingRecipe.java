package ixveren.java.fishing;

import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1852;
import net.minecraft.class_1865;
import net.minecraft.class_1937;
import net.minecraft.class_2371;
import net.minecraft.class_7225;
import net.minecraft.class_7710;
import net.minecraft.class_9694;

/**
 * Crafts a baited fishing rod from exactly one plain fishing rod and exactly one
 * {@link FishingBait#BAIT bait} item.
 */
public class FishingRodBaitingRecipe extends class_1852 {
	public FishingRodBaitingRecipe(class_7710 category) {
		super(category);
	}

	public boolean matches(class_9694 input, class_1937 level) {
		return findRod(input) != null && findBait(input) != null;
	}

	public class_1799 assemble(class_9694 input, class_7225.class_7874 registries) {
		class_1799 rod = findRod(input);
		// assemble can be reached without a match; an empty result covers a grid with no single
		// rod.
		if (rod == null)
			return class_1799.field_8037;

		// Keeps the rod's components, such as enchantments and damage.
		return rod.method_56701(FishingBait.BAITED_FISHING_ROD, 1);
	}

	/**
	 * Finds the single plain fishing rod. Returns {@code null} unless the grid holds exactly one
	 * fishing rod and exactly one other item.
	 */
	private static class_1799 findRod(class_9694 input) {
		class_1799 found = null;
		int others = 0;
		for (int slot = 0; slot < input.method_59983(); slot++) {
			class_1799 stack = input.method_59984(slot);
			if (stack.method_7960())
				continue;
			if (stack.method_31574(class_1802.field_8378)) {
				// A second rod fails the whole grid at once.
				if (found != null)
					return null;
				found = stack;
			} else {
				others++;
			}
		}
		// Counts every non-rod item, not just bait: rod, bait and a stick give others == 2 and no
		// match. findBait then checks that the one other item is bait.
		return others == 1 ? found : null;
	}

	private static class_1799 findBait(class_9694 input) {
		class_1799 found = null;
		for (int slot = 0; slot < input.method_59983(); slot++) {
			class_1799 stack = input.method_59984(slot);
			if (stack.method_7960() || !stack.method_31573(FishingBait.BAIT))
				continue;
			// Two bait stacks fail, so each craft uses exactly one bait item.
			if (found != null)
				return null;
			found = stack;
		}
		return found;
	}

	/** Nothing is left behind in the grid. */
	public class_2371<class_1799> getRemainingItems(class_9694 input) {
		// Rod and bait are both used up; no container item comes back.
		return class_2371.method_10213(input.method_59983(), class_1799.field_8037);
	}

	/** Needs room for at least the rod and the bait. */
	@Override
	public boolean method_8113(int width, int height) {
		// Any grid of two or more slots fits, e.g. 1x2 or 2x2.
		return width * height >= 2;
	}

	@Override
	public class_1865<?> method_8119() {
		return FishingBait.BAITING_SERIALIZER;
	}

	@Override
	public class_2371<class_1799> method_8111(class_9694 input) {
		return getRemainingItems(input);
	}

	@Override
	public class_1799 method_8116(class_9694 input, class_7225.class_7874 registries) {
		return assemble(input, registries);
	}

	@Override
	public boolean method_8115(class_9694 input, class_1937 level) {
		return matches(input, level);
	}
}
