/*
 * After the avoid goal's start check returns, turns a true result into false when the entity it
 * would flee from is one of the two feline types and Possession reports it possessed.
 */
package ixveren.java.mixin.possession;

import ixveren.java.possession.Possession;

import net.minecraft.class_1309;
import net.minecraft.class_1338;
import net.minecraft.class_1451;
import net.minecraft.class_3701;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Mobs that would avoid a cat or ocelot don't avoid a possessed one.
 */
@Mixin(class_1338.class)
public abstract class AvoidPossessedFelineMixin {

    /**
     * Shadows the goal's tracked entity; it is read at RETURN, after the original check has run.
     */
    @Shadow protected class_1309 field_6390;

    @Inject(method = "method_6264", at = @At("RETURN"), cancellable = true)
    private void btwo$notAfraid(CallbackInfoReturnable<Boolean> cir) {
        // getReturnValueZ reads the primitive boolean result. A false result, a non-feline entity
        // or an unpossessed one is left as is, so the goal's own decision stands.
        if (cir.getReturnValueZ()
                && (this.field_6390 instanceof class_1451 || this.field_6390 instanceof class_3701)
                && Possession.isPossessed(this.field_6390)) {
            cir.setReturnValue(false);
        }
    }
}
