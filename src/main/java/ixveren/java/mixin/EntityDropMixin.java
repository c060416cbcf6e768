/*
 * Checks each item stack before the entity drops it, and either lets vanilla go on, suppresses the
 * drop, or swaps the stack. The checks run in a fixed order, and the first rule that matches ends
 * the handler. TheBeast, Possession and BtwVillagerLogic supply the entity tests and the other
 * mods' item lookups.
 */
package ixveren.java.mixin;

import ixveren.java.TheBeast;
import ixveren.java.possession.Possession;
import ixveren.java.villager.BtwVillagerLogic;

import net.fabricmc.fabric.api.tag.convention.v2.ConventionalItemTags;
import net.minecraft.class_1297;
import net.minecraft.class_1429;
import net.minecraft.class_1430;
import net.minecraft.class_1438;
import net.minecraft.class_1493;
import net.minecraft.class_1542;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Drop rules applied where an entity drops an item stack:
 *
 * <ul>
 *   <li>The Beast drops no wolf chops.</li>
 *   <li>A possessed wolf drops no dung.</li>
 *   <li>Cows other than mooshrooms drop no leather.</li>
 *   <li>Burning animals drop burned meat instead of meat.</li>
 * </ul>
 */
@Mixin(class_1297.class)
public abstract class EntityDropMixin {

	/**
	 * Setting the return value to null cancels the drop, so no item entity is spawned. Returning
	 * without a value lets the vanilla drop go ahead.
	 */
	@Inject(method = "method_5699(Lnet/minecraft/class_1799;F)Lnet/minecraft/class_1542;", at = @At("HEAD"), cancellable = true)
	private void btwo$btwDropRules(class_1799 stack, float offsetY, CallbackInfoReturnable<class_1542> cir) {
		class_1297 self = (class_1297) (Object) this;
		if (stack.method_7960()) {
			return;
		}

		if (TheBeast.isBeast(self) && TheBeast.isWolfChop(stack)) {
			cir.setReturnValue(null);
			return;
		}

		// When the dung item lookup gives null, this rule passes every stack through.
		if (Possession.isPossessed(self) && self instanceof class_1493) {
			class_1792 dung = BtwVillagerLogic.modItem("bwt", "dung");
			if (dung != null && stack.method_31574(dung)) {
				cir.setReturnValue(null);
				return;
			}
		}

		// Mooshrooms are a subclass of the cow type, so they are excluded explicitly and keep
		// their leather.
		if (self instanceof class_1430 && !(self instanceof class_1438)
				&& stack.method_31574(class_1802.field_8745)) {
			cir.setReturnValue(null);
			return;
		}

		// A burning animal dropping something other than meat falls through to the vanilla drop.
		if (self instanceof class_1429 && self.method_5809()) {
			if (!btwo$isMeat(stack)) {
				return;
			}
			class_1792 burned = BtwVillagerLogic.modItem("animageddon", "burned_meat");
			// the burned meat itself is let through, so the replacement drop doesn't loop
			if (burned != null && !stack.method_31574(burned)) {
				// The recursive drop re-enters this handler with the burned stack, which the check
				// above lets through. The count is kept, so 3 raw meat become 3 burned meat.
				cir.setReturnValue(self.method_5699(new class_1799(burned, stack.method_7947()), offsetY));
				return;
			}
		}
	}

	/**
	 * Counts as meat if it carries either conventional meat tag or is one of the listed items.
	 */
	@Unique
	private static boolean btwo$isMeat(class_1799 stack) {
		return stack.method_31573(ConventionalItemTags.RAW_MEAT_FOODS)
				|| stack.method_31573(ConventionalItemTags.COOKED_MEAT_FOODS)
				|| stack.method_31574(class_1802.field_8046)
				|| stack.method_31574(class_1802.field_8176)
				|| stack.method_31574(class_1802.field_8389)
				|| stack.method_31574(class_1802.field_8261)
				|| stack.method_31574(class_1802.field_8748)
				|| stack.method_31574(class_1802.field_8347)
				|| stack.method_31574(class_1802.field_8726)
				|| stack.method_31574(class_1802.field_8544)
				|| stack.method_31574(class_1802.field_8504)
				|| stack.method_31574(class_1802.field_8752);
	}
}
