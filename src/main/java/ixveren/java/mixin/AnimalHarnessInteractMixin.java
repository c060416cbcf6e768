package ixveren.java.mixin;

import ixveren.java.hunger.BreedingHarness;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1308;
import net.minecraft.class_1429;
import net.minecraft.class_1657;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Hooks the mob's entity-interact method (method_5688). When BreedingHarness
 * recognises the click as a harness interaction on an animal, the server lets
 * BreedingHarness handle it and both sides report the interaction as handled,
 * so vanilla's own interaction logic doesn't also run on the same click.
 */
@Mixin(class_1308.class)
public abstract class AnimalHarnessInteractMixin {

    @Inject(method = "method_5688", at = @At("HEAD"), cancellable = true)
    private void btwo$breedingHarness(class_1657 player, class_1268 hand,
                                      CallbackInfoReturnable<class_1269> cir) {
        // Only class_1429 instances are handled; any other mob falls through to vanilla unchanged.
        if (!((Object) this instanceof class_1429 animal)) return;
        if (!BreedingHarness.isInteraction(player, animal, hand)) {
            return; // not a harness interaction - vanilla handles it.
        }
        // With an empty hand in this leash state, the click is left to vanilla.
        if (animal.method_60953() && player.method_5998(hand).method_7960()) {
            // Returning without a return value lets the vanilla interaction run for this click.
            return;
        }

        // Only the server changes state; the client just reports the same result so both sides
        // agree.
        if (!animal.method_37908().method_8608()) {
            BreedingHarness.tryInteract(player, animal, hand);
        }
        // Setting a return value cancels the vanilla body on both sides; the argument is the same
        // side check used above.
        cir.setReturnValue(class_1269.method_29236(animal.method_37908().method_8608()));
    }
}
