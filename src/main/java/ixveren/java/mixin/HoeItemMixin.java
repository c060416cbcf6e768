package ixveren.java.mixin;

import net.minecraft.class_1269;
import net.minecraft.class_1794;
import net.minecraft.class_1838;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Disable right-click tilling with a hoe: using a hoe on a block does nothing.
 */
@Mixin(class_1794.class)
public abstract class HoeItemMixin {

	/**
	 * Cancels at HEAD for every context, so no vanilla use-on-block logic runs, whatever the
	 * target block.
	 */
	@Inject(method = "method_7884", at = @At("HEAD"), cancellable = true)
	private void bts$disableRightClickTilling(class_1838 context,
			CallbackInfoReturnable<class_1269> cir) {
		cir.setReturnValue(class_1269.field_5811);
	}
}
