package ixveren.java.mixin;

import ixveren.java.hunger.AnimalHunger;

import net.minecraft.class_1429;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Blocks vanilla breeding on not-yet-ready animals by negating
 * method_6482's return for any animal that AnimalHunger.isReadyToBreed
 * rejects, so every vanilla caller goes through this single gate.
 */
@Mixin(class_1429.class)
public abstract class AnimalHungerGatesMixin {

    /**
     * Runs at RETURN, so vanilla's own conditions are checked first; this hook can only turn true
     * into false, never the reverse.
     */
    @Inject(method = "method_6482", at = @At("RETURN"), cancellable = true)
    private void btwo$noBreedingWhileHungry(CallbackInfoReturnable<Boolean> cir) {
        // A vanilla false stays false, and AnimalHunger is never consulted in that case.
        if (!cir.getReturnValueZ()) {
            return;
        }

        class_1429 animal = (class_1429) (Object) this;

        if (!AnimalHunger.isReadyToBreed(animal)) {
            cir.setReturnValue(false);
        }
    }
}
