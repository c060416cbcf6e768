/*
 * Disables the knitting helper's death handler entirely, so no ball-of-wool drop is produced when
 * a sheep dies.
 */
package ixveren.java.mixin.btwknitting;

import com.example.btwknitting.event.SheepDeathHandler;

import net.minecraft.class_1282;
import net.minecraft.class_1309;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * cancel ball-of-wool death drop
 */
@Mixin(SheepDeathHandler.class)
public class SheepDeathHandlerMixin {

    @Inject(method = "afterDeath", at = @At("HEAD"), cancellable = true)
    private static void btwo$cancelBallOfWoolDrop(class_1309 entity,
                                                  class_1282 source, CallbackInfo ci) {
        // The cancel applies to every entity and every damage source, so none of the handler's
        // body ever runs.
        ci.cancel();
    }
}
