package ixveren.java.mixin;

import ixveren.java.smelter.IndustrialSmelter;

import net.minecraft.class_1542;
import net.minecraft.class_1799;
import net.minecraft.class_3218;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Dropped soul urns charge an Industrial Smelter at their position, and are used up by it.
 */
@Mixin(class_1542.class)
public abstract class ItemEntitySoulUrnSmelterMixin {

	@Inject(method = "method_5773", at = @At("HEAD"))
	private void btwo$soulUrnChargesSmelter(CallbackInfo ci) {
		class_1542 self = (class_1542) (Object) this;
		// Acts only in a class_3218 level, and skips an entity for which method_31481 is true, so
		// a removed stack cannot charge again.
		if (!(self.method_37908() instanceof class_3218 level) || self.method_31481()) {
			return;
		}
		class_1799 stack = self.method_6983();
		if (!IndustrialSmelter.isSoulUrn(stack)) {
			return;
		}
		// fed is the number of urns used. With 5 urns and fed = 3, 2 stay on the ground; with 0
		// the stack is left untouched.
		int fed = IndustrialSmelter.chargeWithSoulUrns(level, self.method_24515(),
				self.method_23318(), stack.method_7947());
		if (fed > 0) {
			// Consume the urns used, leaving any remainder on the ground.
			stack.method_7934(fed);
			if (stack.method_7960()) {
				self.method_31472();
			} else {
				// The shrunken stack is set back on the entity so the change is stored there.
				self.method_6979(stack);
			}
		}
	}
}
