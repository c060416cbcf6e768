/*
 * Registers a plain bone fish hook and an unfinished hook in the item registry, then lists both in
 * a creative tab. register() must run before the two public fields are read, since they stay null
 * until then.
 */
package ixveren.java.fishing;

import ixveren.java.BetterThanWolvesTilling;

import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7706;
import net.minecraft.class_7923;

/**
 * Registers the Bone Fish Hook and the Unfinished Fish Hook it is carved from.
 */
public final class BoneCarving {
	private BoneCarving() {
	}

	public static class_1792 BONE_FISH_HOOK;
	public static class_1792 UNFINISHED_FISH_HOOK;

	public static void register() {
		BONE_FISH_HOOK = class_2378.method_10230(class_7923.field_41178, id("bone_fish_hook"), new class_1792(new class_1792.class_1793()));

		// Durability tracks the carving progress.
		UNFINISHED_FISH_HOOK = class_2378.method_10230(class_7923.field_41178, id("unfinished_fish_hook"), new UnfinishedFishHookItem(new class_1792.class_1793().method_7895(UnfinishedFishHookItem.MAX_DAMAGE)));

		ItemGroupEvents.modifyEntriesEvent(class_7706.field_41062).register(entries -> {
			entries.method_45421(BONE_FISH_HOOK);
			// The creative-tab copy starts at its carving damage.
			class_1799 unfinished = new class_1799(UNFINISHED_FISH_HOOK);
			// STARTING_DAMAGE is MAX_DAMAGE - 1, so this copy starts at 599 of 600 damage, one
			// point of durability left, which carving then counts down.
			unfinished.method_7974(UnfinishedFishHookItem.STARTING_DAMAGE);
			// Added as a stack rather than an item so the damage set above is kept.
			entries.method_45420(unfinished);
		});

		BetterThanWolvesTilling.LOGGER.info("[{}] Bone Fish Hook registered; carving an Unfinished Fish Hook takes {} ticks.",
				"better-than-ocelots", 2400);
	}

	/**
	 * Every id shares the "better-than-ocelots" namespace.
	 */
	private static class_2960 id(String path) {
		return class_2960.method_60655("better-than-ocelots", path);
	}
}
