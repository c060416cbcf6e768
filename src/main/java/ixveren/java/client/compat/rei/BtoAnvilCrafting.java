package ixveren.java.client.compat.rei;

import ixveren.java.client.mixin.rei.CategoryConfigurationAccessor;

import dev.architectury.event.EventResult;

import java.util.List;

import me.shedaniel.rei.api.client.gui.Renderer;
import me.shedaniel.rei.api.client.registry.category.CategoryRegistry;
import me.shedaniel.rei.api.common.category.CategoryIdentifier;
import me.shedaniel.rei.api.common.display.Display;
import me.shedaniel.rei.api.common.entry.EntryIngredient;
import me.shedaniel.rei.api.common.entry.EntryStack;
import me.shedaniel.rei.api.common.util.EntryStacks;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

/**
 * Anvil Crafting category configuration: suppress REI's default anvil category,
 * provide an animated oak stump icon for the Anvil Crafting category.
 */
@Environment(EnvType.CLIENT)
public final class BtoAnvilCrafting {
	/**
	 * Static holder only; never instantiated.
	 */
	private BtoAnvilCrafting() {}

	static final CategoryIdentifier<Display> CRAFTING =
		CategoryIdentifier.of("minecraft", "plugins/crafting");
	static final CategoryIdentifier<Display> ANVIL =
		CategoryIdentifier.of("minecraft", "plugins/anvil");
		
	// References the oak stump item from Sturdy Trees mod (if installed).
	static final class_2960 STUMP =
		class_2960.method_60655("sturdy_trees", "stump_oak_crafting");

	/**
	 * Alternates between the oak stump and an oak log every second; shows only
	 * the oak log when the stump is not registered.
	 */
	public static final Renderer ICON = (context, bounds, mouseX, mouseY, delta) -> {
		// The looked-up item is compared with field_8162 to detect that the stump is not
		// registered. The lookup runs on every frame.
		class_1792 s = class_7923.field_41178.method_10223(STUMP);
		boolean haveStump = s != class_1802.field_8162;
		// Switch between the two icons once per second.
		boolean leftSide = (System.currentTimeMillis() / 1000L) % 2L == 0L;
		// Even seconds show the stump and odd seconds the oak log. Without the stump, the oak log
		// is always shown.
		class_1792 current = haveStump && leftSide ? s : class_1802.field_8782;
		EntryStacks.of(current).render(context, bounds, mouseX, mouseY, delta);
	};

	/**
	 * Suppress REI's stock anvil category.
	 */
	static void registerCategories(CategoryRegistry registry) {
		// interruptFalse hides only ANVIL; pass leaves every other category to the remaining
		// predicates.
		registry.registerVisibilityPredicate(category ->
			ANVIL.equals(category.getCategoryIdentifier())
				? EventResult.interruptFalse() : EventResult.pass());
	}

	/**
	 * Replace the crafting table in the crafting category's workstations
	 * with the Sturdy Trees oak stump (when present) and a plain oak log.
	 */
	static void configureWorkstations() {
		CategoryRegistry.CategoryConfiguration<?> c =
			CategoryRegistry.getInstance().get(CRAFTING);
		// The crafting table is removed through the accessor's list, and replacements are added
		// through the configuration.
		List<EntryIngredient> ws = ((CategoryConfigurationAccessor) c).btwo$workstations();
		// Remove the crafting table from the workstations.
		ws.removeIf(i -> i.stream().anyMatch(BtoAnvilCrafting::isCraftingTable));
		// The stump is only added when Sturdy Trees registers it.
		class_1792 stump = class_7923.field_41178.method_10223(STUMP);
		if (stump != class_1802.field_8162)
			c.addWorkstations(EntryStacks.of(stump));
		// The oak log is always a workstation.
		c.addWorkstations(EntryStacks.of(class_1802.field_8782));
	}
	
	/**
	 * This matches any stack of that item regardless of count. Entry stacks that do not hold a
	 * class_1799 never match.
	 */
	private static boolean isCraftingTable(EntryStack<?> stack) {
		return stack.getValue() instanceof class_1799 item && item.method_31574(class_1802.field_8465);
	}
}
