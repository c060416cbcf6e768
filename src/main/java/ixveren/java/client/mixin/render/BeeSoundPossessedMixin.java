/*
 * Halves the inherited field_5441 of a bee's sound instance at the end of each method_16896 call
 * while Possession reports that bee as possessed.
 */
package ixveren.java.client.mixin.render;

import ixveren.java.possession.Possession;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1101;
import net.minecraft.class_3414;
import net.minecraft.class_3419;
import net.minecraft.class_4466;
import net.minecraft.class_4510;
import net.minecraft.class_5819;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_4510.class)
public abstract class BeeSoundPossessedMixin extends class_1101 {

    @Shadow @Final protected class_4466 field_20530;

    /**
     * This constructor never runs; it is here only so the mixin compiles as a subclass of
     * class_1101.
     */
    private BeeSoundPossessedMixin(class_3414 sound, class_3419 source, class_5819 random) {
        super(sound, source, random);
    }

    @Inject(method = "method_16896", at = @At("TAIL"))
    private void btwo$possessedBuzz(CallbackInfo ci) {
        if (Possession.isPossessed(field_20530)) {
            // Running at TAIL means the scaling comes after the vanilla body has written
            // field_5441 for this call, so 0.8 becomes 0.4.
            this.field_5441 *= 0.5F;
        }
    }
}
