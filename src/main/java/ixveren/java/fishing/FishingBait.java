package ixveren.java.fishing;

import ixveren.java.BetterThanWolvesTilling;

import net.fabricmc.fabric.api.event.player.UseItemCallback;
import net.fabricmc.fabric.api.item.v1.DefaultItemComponentEvents;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1657;
import net.minecraft.class_1787;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1865;
import net.minecraft.class_1866;
import net.minecraft.class_1937;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_6862;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_9334;

/**
 * The baited fishing rod. A plain Fishing Rod is baited either by crafting it together with one
 * {@link #BAIT bait} item, or by using it while bait sits in the hotbar, which uses up one bait item.
 * <p>
 * Plain and baited rods both hold {@link #ROD_DURABILITY} durability.
 */
public final class FishingBait {
	private FishingBait() {
	}

	/**
	 * Which items count as bait comes from this item tag's data, not from code.
	 */
	public static final class_6862<class_1792> BAIT = class_6862.method_40092(class_7923.field_41178.method_30517(),
			class_2960.method_60655("better-than-ocelots", "fish_bait"));

	/**
	 * Also applied to the plain vanilla rod below, so changing it changes both rods.
	 */
	public static final int ROD_DURABILITY = 32;

	public static class_1792 BAITED_FISHING_ROD;
	public static class_1865<FishingRodBaitingRecipe> BAITING_SERIALIZER;

	public static void register() {
		BAITED_FISHING_ROD = class_2378.method_10230(class_7923.field_41178,
				class_2960.method_60655("better-than-ocelots", "baited_fishing_rod"),
				new class_1787(new class_1792.class_1793().method_7895(ROD_DURABILITY)));

		BAITING_SERIALIZER = class_2378.method_10230(class_7923.field_41189,
				class_2960.method_60655("better-than-ocelots", "fishing_rod_baiting"),
				new class_1866<>(FishingRodBaitingRecipe::new));

		ItemGroupEvents.modifyEntriesEvent(class_7706.field_41060)
				.register(entries -> entries.method_45421(BAITED_FISHING_ROD));

		// Plain fishing rods get the same durability as baited ones.
		DefaultItemComponentEvents.MODIFY.register(context -> context.modify(class_1802.field_8378,
				builder -> builder.method_57840(class_9334.field_50072, ROD_DURABILITY)));

		UseItemCallback.EVENT.register(FishingBait::onUseItem);

		BetterThanWolvesTilling.LOGGER.info("[{}] Baited fishing rod registered; rods hold {} durability.",
				"better-than-ocelots", ROD_DURABILITY);
	}

	public static boolean isBaitedRod(class_1799 stack) {
		// The null check answers false before register() has run.
		return BAITED_FISHING_ROD != null && stack.method_31574(BAITED_FISHING_ROD);
	}

	/**
	 * Using a plain rod with no bobber out and bait in the hotbar uses up one bait item (not in
	 * creative mode) and swaps in a baited rod.
	 */
	private static class_1271<class_1799> onUseItem(class_1657 player, class_1937 level, class_1268 hand) {
		class_1799 stack = player.method_5998(hand);
		// Only a plain rod with field_7513 unset goes on; otherwise the stack is returned
		// unchanged and no bait is used.
		if (!stack.method_31574(class_1802.field_8378) || player.field_7513 != null)
			return class_1271.method_22430(stack);

		// -1 when no hotbar slot holds bait.
		int slot = findBaitSlot(player);
		if (slot < 0)
			return class_1271.method_22430(stack);

		if (!level.method_8608()) {
			if (!player.method_31549().field_7477)
				player.method_31548().method_5434(slot, 1);

			// The rod's components, such as enchantments and damage, carry over to the baited rod.
			player.method_6122(hand, stack.method_56701(BAITED_FISHING_ROD, 1));

			level.method_8396(null, player.method_24515(), class_3417.field_14863, class_3419.field_15248,
					0.5F, 0.9F);
		}
		// The stack returned is the plain rod the hand held before the swap.
		return class_1271.method_22427(stack);
	}

	private static int findBaitSlot(class_1657 player) {
		// Slots 0 to 8 are the hotbar; the rest of the inventory is never searched, and the lowest
		// slot with bait wins.
		for (int slot = 0; slot < 9; slot++) {
			class_1799 candidate = player.method_31548().method_5438(slot);
			if (!candidate.method_7960() && candidate.method_31573(BAIT))
				return slot;
		}
		return -1;
	}
}
