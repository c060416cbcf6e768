/*
 * Neutralises the knitting helper's entity-use handler so that use falls through to vanilla
 * shearing. The handler returns a pass result before its own logic, leaving the interaction to
 * later handlers.
 */
package ixveren.java.mixin.btwknitting;

import com.example.btwknitting.event.SheepShearingHandler;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_3966;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Passes entity use through so vanilla shearing applies.
 */
@Mixin(SheepShearingHandler.class)
public class SheepShearingHandlerMixin {

    @Inject(method = "onUseEntity", at = @At("HEAD"), cancellable = true)
    private static void btwo$restoreVanillaShearing(class_1657 player, class_1937 level,
                                                    class_1268 hand, class_1297 entity,
                                                    class_3966 hitResult,
                                                    CallbackInfoReturnable<class_1269> cir) {
        // Returned for every player, hand, entity and hit result, so the handler's own shearing
        // logic never runs and the interaction continues to later handlers.
        cir.setReturnValue(class_1269.field_5811);
    }
}
