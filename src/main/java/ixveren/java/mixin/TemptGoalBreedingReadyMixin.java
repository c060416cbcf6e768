/*
 * Narrows when the tempt goal may start. Once the vanilla check has passed, an animal subject to
 * hunger is tempted only while its breeding age is zero and AnimalHunger reports it ready to
 * breed. Wolves, mobs that are not animals, and animals not subject to hunger keep the vanilla
 * answer, and a false answer is never turned true.
 */
package ixveren.java.mixin;

import ixveren.java.hunger.AnimalHunger;

import net.minecraft.class_1314;
import net.minecraft.class_1391;
import net.minecraft.class_1429;
import net.minecraft.class_1493;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1391.class)
public abstract class TemptGoalBreedingReadyMixin {

    /**
     * The mob that owns this goal.
     */
    @Shadow
    @Final
    protected class_1314 field_6616;

    /**
     * With require = 0, a missing target method skips the injection instead of failing.
     */
    @Inject(method = "method_6264", at = @At("RETURN"), cancellable = true, require = 0)
    private void btwo$followOnlyWhenReadyToBreed(CallbackInfoReturnable<Boolean> cir) {
        if (!cir.getReturnValueZ()) {
            return;
        }

        // Only animals, and not wolves.
        if (!(this.field_6616 instanceof class_1429 animal) || animal instanceof class_1493) {
            return;
        }

        // Animals subject to hunger follow only while their breeding age is zero and they are ready to breed.
        if (!AnimalHunger.isSubjectToHunger(animal)) {
            return;
        }
        // For example, a baby with a nonzero age, or an adult at age zero that is not ready, both
        // get false.
        if (animal.method_5618() != 0 || !AnimalHunger.isReadyToBreed(animal)) {
            cir.setReturnValue(false);
        }
    }
}
