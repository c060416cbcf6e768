package ixveren.java.mixin.tools;

import ixveren.java.tools.ToolVariants;

import net.minecraft.class_1799;
import net.minecraft.class_1867;
import net.minecraft.class_1869;
import net.minecraft.class_7225;
import net.minecraft.class_7923;
import net.minecraft.class_9694;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Stamps a crafted tool with the stone and binding it was made from, so tools
 * of the same item can be told apart by their materials.
 *
 * Hooks the result of both shaped and shapeless recipes; tools that already
 * carry the component are left alone.
 */
@Mixin({
	class_1869.class,
	class_1867.class
})
public abstract class CraftedToolVariantMixin {

	// One handler serves both target classes, each through its own method name.
	@Inject(method = {"method_17727", "method_17729"}, at = @At("RETURN"))
	private void btwo$rememberWhatMadeThisTool(class_9694 input, class_7225.class_7874 registries, CallbackInfoReturnable<class_1799> cir) {
		class_1799 result = cir.getReturnValue();
		// Already stamped tools keep their value, and a null MADE_OF turns stamping off entirely.
		if (result == null || result.method_7960()
			|| !ToolVariants.TOOLS.contains(result.method_7909())
			|| ToolVariants.MADE_OF == null
			|| result.method_57826(ToolVariants.MADE_OF)) {
			return;
		}

		// Ingredients that disagree on stone or binding leave the tool unstamped.
		String stone = null;
		String binding = null;
		for (int i = 0; i < input.method_59983(); i++) {
			class_1799 slot = input.method_59984(i);
			if (slot.method_7960()) {
				continue;
			}
			// Ingredients are matched by registry id string in namespace:path form.
			String id = class_7923.field_41178.method_10221(slot.method_7909()).toString();
			if (ToolVariants.STONES.contains(id)) {
				if (stone != null && !stone.equals(id)) {
					return; // mixed stones: no single variant
				}
				stone = id;
			} else if (ToolVariants.BINDINGS.contains(id)) {
				if (binding != null && !binding.equals(id)) {
					return;
				}
				binding = id;
			}
		}

		// stone or binding is still null if no such ingredient was present; a null key stamps
		// nothing.
		String key = ToolVariants.key(stone, binding);
		if (key != null) {
			result.method_57379(ToolVariants.MADE_OF, key);
		}
	}
}
