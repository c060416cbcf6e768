package ixveren.java.mixin;

import ixveren.java.HardcoreEnchanting;
import ixveren.java.TableEnchantingRules;

import java.util.List;

import net.minecraft.class_1718;
import net.minecraft.class_1799;
import net.minecraft.class_1889;
import net.minecraft.class_5819;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Enchanting table rules:
 * <ol>
 *   <li>Slot costs come from {@link HardcoreEnchanting} ({@code bts$btwEnchantCost}).</li>
 *   <li>The offered enchantments are filtered by {@link TableEnchantingRules}
 *       ({@code bts$restrictTableEnchants}).</li>
 * </ol>
 */
@Mixin(class_1718.class)
public abstract class EnchantmentMenuMixin {

	/** Replaces the vanilla level cost calculation for every slot. */
	@Redirect(
			method = "*",
			at = @At(value = "INVOKE", target = "Lnet/minecraft/class_1890;method_8227(Lnet/minecraft/class_5819;IILnet/minecraft/class_1799;)I")
	)
	private int bts$btwEnchantCost(class_5819 random, int slot, int bookshelves, class_1799 stack) {
		// The wildcard method means every call to the target in any method of the menu goes
		// through here, so each slot's cost comes from costForSlot.
		return HardcoreEnchanting.costForSlot(random, slot, bookshelves, stack);
	}

	/**
	 * Filters the generated enchantment list; the return value is only
	 * replaced when the filter hands back a different list.
	 */
	@Inject(method = "method_7637", at = @At("RETURN"), cancellable = true)
	private void bts$restrictTableEnchants(CallbackInfoReturnable<List<class_1889>> cir) {
		List<class_1889> offered = cir.getReturnValue();
		List<class_1889> kept = TableEnchantingRules.filter(offered);
		// This is an identity check. The filter returning the same instance means no change, so an
		// unchanged list leaves the return value untouched.
		if (kept != offered) {
			cir.setReturnValue(kept);
		}
	}
}
