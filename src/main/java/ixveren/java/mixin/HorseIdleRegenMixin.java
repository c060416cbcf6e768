package ixveren.java.mixin;

import ixveren.java.hunger.AnimalHunger;

import net.minecraft.class_1496;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.Constant;
import org.spongepowered.asm.mixin.injection.ModifyConstant;

/**
 * Stop horses that are too hungry to heal from regenerating while idle, by stretching the
 * 900-tick idle regeneration interval to effectively never.
 */
@Mixin(class_1496.class)
public abstract class HorseIdleRegenMixin {

	/**
	 * Replaces the constant 900 in method_6007. The check runs on every call, so once the horse is
	 * no longer too hungry the normal interval returns.
	 */
	@ModifyConstant(method = "method_6007", constant = @Constant(intValue = 900))
	private int btwo$noIdleRegenWhileHungry(int original) {
		class_1496 self = (class_1496) (Object) this;
		return AnimalHunger.isTooHungryToHeal(self) ? Integer.MAX_VALUE : original;
	}
}
