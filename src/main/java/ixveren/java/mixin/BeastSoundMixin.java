/*
 * Overrides the wolf's ambient, hurt and death sound getters. A wolf that TheBeast.isBeast accepts
 * returns one fixed sound event, and every other wolf keeps vanilla's choice.
 */
package ixveren.java.mixin;

import ixveren.java.TheBeast;

import net.minecraft.class_1282;
import net.minecraft.class_1493;
import net.minecraft.class_3414;
import net.minecraft.class_3417;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * The Beast (see TheBeast) uses one and the same sound for its ambient,
 * hurt and death sounds.
 */
@Mixin(class_1493.class)
public abstract class BeastSoundMixin {

    /**
     * Setting the return value at HEAD cancels the getter only for a Beast. For other wolves the
     * callback does nothing.
     */
    @Inject(method = "method_5994", at = @At("HEAD"), cancellable = true)
    private void btwo$beastAmbient(CallbackInfoReturnable<class_3414> cir) {
        if (TheBeast.isBeast((class_1493) (Object) this)) cir.setReturnValue(class_3417.field_14575);
    }

    /**
     * The damage source is ignored, so every kind of hurt gives the same sound.
     */
    @Inject(method = "method_6011", at = @At("HEAD"), cancellable = true)
    private void btwo$beastHurt(class_1282 source, CallbackInfoReturnable<class_3414> cir) {
        if (TheBeast.isBeast((class_1493) (Object) this)) cir.setReturnValue(class_3417.field_14575);
    }

    /**
     * Death is overridden too, so a dying Beast keeps the same sound.
     */
    @Inject(method = "method_6002", at = @At("HEAD"), cancellable = true)
    private void btwo$beastDeath(CallbackInfoReturnable<class_3414> cir) {
        if (TheBeast.isBeast((class_1493) (Object) this)) cir.setReturnValue(class_3417.field_14575);
    }
}
