package ixveren.java.mixin;

import ixveren.java.hunger.HardcoreSheep;
import ixveren.java.possession.PossessionSymptoms;

import net.minecraft.class_1296;
import net.minecraft.class_1429;
import net.minecraft.class_1472;
import net.minecraft.class_1767;
import net.minecraft.class_3218;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Hooks the server-side birth step of breeding. Injecting at the HEAD of
 * method_24650 lets PossessionSymptoms take over an offspring birth -
 * cancelling the original method entirely when it does. See
 * PossessionSymptoms for the trigger logic.
 */
@Mixin(class_1429.class)
public abstract class AnimalBreedPossessionMixin {

    /**
     * Runs before the vanilla birth code, so a corrupted birth cancels it before any normal
     * offspring is produced.
     */
    @Inject(method = "method_24650", at = @At("HEAD"), cancellable = true)
    private void btwo$possessedBirth(class_3218 level, class_1429 partner, CallbackInfo ci) {
        if (PossessionSymptoms.corruptBirth((class_1429) (Object) this, level)) {
            // A corruption cancels the whole birth method, so reset both
            // parents' breeding age and love mode here.
            class_1429 self = (class_1429) (Object) this;
            // Both parents get the same value of 6000; keep the two calls in step if it changes.
            self.method_5614(6000);
            partner.method_5614(6000);
            self.method_6477();
            partner.method_6477();
            ci.cancel();
        }
    }

    /** A lamb takes its colour from its parents' natural colours. */
    @Inject(method = "method_49794", at = @At("HEAD"))
    private void btwo$lambColour(class_3218 level, class_1429 partner, class_1296 child, CallbackInfo ci) {
        // Only acts when this animal, the partner and the child are all class_1472; any other
        // combination keeps the vanilla result.
        if ((Object) this instanceof class_1472 sheep && partner instanceof class_1472 mate && child instanceof class_1472 lamb) {
            // Runs at HEAD, before the vanilla body, and draws from the level's random source.
            class_1767 colour = HardcoreSheep.offspringColor(sheep, mate, level.method_8409());
            lamb.method_6631(colour);
            // Storing the colour as the lamb's natural colour means the lamb's own offspring will
            // inherit from it.
            HardcoreSheep.setNaturalColor(lamb, colour);
        }
    }
}
