/*
 * Replaces the fletching table's use handler. Where method_8608 is false it opens a FletchingMenu
 * tied to this level and position, under a translated title. On both sides it then sets a return
 * value, so the vanilla handler never runs.
 */
package ixveren.java.mixin;

import ixveren.java.fletching.FletchingMenu;

import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_3712;
import net.minecraft.class_3914;
import net.minecraft.class_3965;
import net.minecraft.class_747;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Make the Fletching Table's right-click open our crafting screen.
 */
@Mixin(class_3712.class)
public abstract class FletchingTableBlockMixin {

	/**
	 * Injected at HEAD and cancellable, so setting a return value below short-circuits the vanilla
	 * method.
	 */
	@Inject(method = "method_55766", at = @At("HEAD"), cancellable = true)
	private void btwo$openFletchingTable(class_2680 state, class_1937 level, class_2338 pos,
			class_1657 player, class_3965 hit, CallbackInfoReturnable<class_1269> cir) {
		if (!level.method_8608()) {
			// The lambda builds a fresh FletchingMenu for each opening, with an access object
			// bound to this level and pos.
			player.method_17355(new class_747(
					(containerId, inventory, p) -> new FletchingMenu(containerId, inventory,
							class_3914.method_17392(level, pos)),
					class_2561.method_43471("container.better-than-ocelots.fletching_table")));
		}
		// Set on both sides, whatever happened above, passing the same flag that gated the menu.
		cir.setReturnValue(class_1269.method_29236(level.method_8608()));
	}
}
