package ixveren.java.fertilizer;

import ixveren.java.BetterThanWolvesTilling;

import java.util.List;

import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2302;
import net.minecraft.class_2338;
import net.minecraft.class_2378;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_7706;
import net.minecraft.class_7923;

/**
 * <h2>Keratin</h2>
 *
 * <p>Using keratin on farmland turns it into keratin farmland, which doubles plant growth. Bone meal
 * on keratin farmland, or keratin on Vegehenna's fertilized farmland, gives the stacked variant with
 * four times the growth. Using either item on a crop applies it to the soil beneath.
 */
public final class Keratin {
	private Keratin() {
	}

	/**
	 * These three stay null until register() runs.
	 */
	public static class_1792 KERATIN;
	public static class_2248 FARMLAND_KERATIN;
	public static class_2248 FARMLAND_FERTILIZED_KERATIN;

	/**
	 * Vegehenna's fertilized farmland, looked up through the block registry by id so that mod stays
	 * optional.
	 */
	private static final class_2960 VEGEHENNA_FERTILIZED = class_2960.method_60655("vegehenna", "farmland_fertilized");

	public static void register() {
		// Both soils copy plain farmland's settings; only the growth multiplier differs, 2.0F here
		// and 4.0F below.
		FARMLAND_KERATIN = class_2378.method_10230(class_7923.field_41175, id("farmland_keratin"),
				new FertilizedSoilBlock(class_4970.class_2251.method_9630(class_2246.field_10362), 2.0F));

		FARMLAND_FERTILIZED_KERATIN = class_2378.method_10230(class_7923.field_41175,
				id("farmland_fertilized_keratin"),
				new FertilizedSoilBlock(class_4970.class_2251.method_9630(class_2246.field_10362), 4.0F));

		// --- Items ---------------------------------------------------------------------------

		KERATIN = class_2378.method_10230(class_7923.field_41178, id("keratin"), new KeratinItem(new class_1792.class_1793()));

		// Listed right after bone meal.
		ItemGroupEvents.modifyEntriesEvent(class_7706.field_41062).register(entries -> entries.addAfter(class_1802.field_8324, KERATIN));

		// --- Interaction ---------------------------------------------------------------------

		UseBlockCallback.EVENT.register(Keratin::onUseBlock);

		BetterThanWolvesTilling.LOGGER.info("[{}] Keratin registered - x2 on farmland, x4 stacked with bone meal.", "better-than-ocelots");
	}

	private static class_1269 onUseBlock(class_1657 player, class_1937 level, class_1268 hand, class_3965 hit) {
		if (player.method_7325()) {
			return class_1269.field_5811;
		}

		class_1799 stack = player.method_5998(hand);
		// Anything that gets past the next check without being keratin is bone meal.
		boolean keratin = stack.method_31574(KERATIN);
		if (!keratin && !stack.method_31574(class_1802.field_8324))
			return class_1269.field_5811;

		class_2338 pos = hit.method_17777();
		class_2680 state = level.method_8320(pos);
		// Clicking a crop targets the soil beneath it.
		if (state.method_26204() instanceof class_2302) {
			// Only one block down; fertilized() then rejects whatever lies there unless it is a
			// soil it upgrades.
			pos = pos.method_10074();
			state = level.method_8320(pos);
		}

		// Null means no upgrade for this item on this block: bone meal on plain farmland, either
		// item on the stacked soil, or any other block.
		class_2248 result = fertilized(state.method_26204(), keratin);
		if (result == null)
			return class_1269.field_5811;

		// The block and the stack change only when method_8608 is false; the same flag picks the
		// returned result either way.
		if (!level.method_8608()) {
			// Carries farmland properties such as moisture over to the new soil.
			level.method_8652(pos, FertilizedSoilBlock.copyShared(state, result.method_9564()), 3);
			stack.method_57008(1, player);
		}
		return class_1269.method_29236(level.method_8608());
	}

	private static class_2248 fertilized(class_2248 soil, boolean keratin) {
		if (keratin) {
			if (soil == class_2246.field_10362)
				return FARMLAND_KERATIN;
			// The registry answers with air when Vegehenna is not installed.
			if (soil == class_7923.field_41175.method_10223(VEGEHENNA_FERTILIZED) && soil != class_2246.field_10124)
				return FARMLAND_FERTILIZED_KERATIN;
			return null;
		}
		// Bone meal upgrades only keratin farmland, so bone meal then keratin never stacks.
		return soil == FARMLAND_KERATIN ? FARMLAND_FERTILIZED_KERATIN : null;
	}

	private static class_2960 id(String path) {
		return class_2960.method_60655("better-than-ocelots", path);
	}

	/** The keratin item, with a two-line tooltip. */
	static final class KeratinItem extends class_1792 {
		KeratinItem(class_1792.class_1793 properties) {
			super(properties);
		}

		@Override
		public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 flag) {
			tooltip.add(class_2561.method_43471("tooltip.better-than-ocelots.keratin").method_27692(class_124.field_1080));
			tooltip.add(class_2561.method_43471("tooltip.better-than-ocelots.keratin_stack").method_27692(class_124.field_1080));
		}
	}
}
