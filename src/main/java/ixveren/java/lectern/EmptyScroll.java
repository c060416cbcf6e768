/*
 * Registers a plain item under the better-than-ocelots namespace, lists it in a creative tab and
 * tests stacks against it. Both the tab callback and is() read EMPTY_SCROLL, which stays null
 * until register() runs, so before then nothing is added to the tab and is() answers false.
 */
package ixveren.java.lectern;

import ixveren.java.BetterThanWolvesTilling;

import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7706;
import net.minecraft.class_7923;

/**
 * The blank scroll item, registered as {@code empty_scroll}.
 */
public final class EmptyScroll
{
	private EmptyScroll() {}

	public static class_1792 EMPTY_SCROLL;

	public static void register()
	{
		EMPTY_SCROLL = class_2378.method_10230(class_7923.field_41178, id("empty_scroll"),
			new class_1792(new class_1792.class_1793()));

		BetterThanWolvesTilling.LOGGER.info("[{}] Registered empty scroll.", "better-than-ocelots");
	}

	/**
	 * Adds the empty scroll to its creative tab, if it has been registered.
	 */
	public static void registerCreativeTab()
	{
		ItemGroupEvents.modifyEntriesEvent(class_7706.field_41062).register(entries ->
		{
			if (EMPTY_SCROLL != null)
			{
				entries.method_45421(EMPTY_SCROLL);
			}
		});
	}

	public static boolean is(class_1799 stack)
	{
		// The null check comes first, so the stack is never compared against a null item.
		return EMPTY_SCROLL != null && stack.method_31574(EMPTY_SCROLL);
	}

	private static class_2960 id(String path)
	{
		return class_2960.method_60655("better-than-ocelots", path);
	}
}
