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
 * The empty quill-and-ink item: a plain item with no behaviour of its own.
 */
public final class EmptyQuillAndInk
{
	private EmptyQuillAndInk() {}

	/**
	 * Null until register() runs. The guards below depend on this.
	 */
	public static class_1792 EMPTY_QUILL_AND_INK;

	/**
	 * Registers the empty quill-and-ink item.
	 */
	public static void register()
	{
		EMPTY_QUILL_AND_INK = class_2378.method_10230(class_7923.field_41178, id("empty_quill_and_ink"),
			new class_1792(new class_1792.class_1793()));

		BetterThanWolvesTilling.LOGGER.info("[{}] Registered empty quill and ink.", "better-than-ocelots");
	}

	/**
	 * Adds the empty quill and ink to its creative tab, if it has been registered.
	 */
	public static void registerCreativeTab()
	{
		ItemGroupEvents.modifyEntriesEvent(class_7706.field_41060).register(entries ->
		{
			// If the tab event fires before registration, nothing is added instead of a null
			// entry.
			if (EMPTY_QUILL_AND_INK != null)
			{
				entries.method_45421(EMPTY_QUILL_AND_INK);
			}
		});
	}

	public static class_1799 stack()
	{
		// Before registration this returns the empty stack rather than null. After it, each call
		// returns a new stack of one.
		return EMPTY_QUILL_AND_INK == null ? class_1799.field_8037 : new class_1799(EMPTY_QUILL_AND_INK);
	}

	private static class_2960 id(String path)
	{
		return class_2960.method_60655("better-than-ocelots", path);
	}
}
