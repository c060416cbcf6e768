package ixveren.java.mixin.trim;

import ixveren.java.trim.ArmourTrims;

import net.minecraft.class_1309;
import net.minecraft.class_4838;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Snout counts as gold to a piglin.
 *
 * <p>When the gold check fails, any worn Snout piece makes it pass.
 */
@Mixin(class_4838.class)
public abstract class PiglinAiGoldMixin {

    @Inject(method = "method_24719", at = @At("RETURN"), cancellable = true)
    private static void btwo$snoutCountsAsGold(class_1309 entity, CallbackInfoReturnable<Boolean> cir) {
        // Only turns a failed check into a pass, never the reverse.
        if (cir.getReturnValueZ()) return;
        // One piece is enough; wearing more pieces makes no difference.
        if (ArmourTrims.piecesWorn(entity, ArmourTrims.SNOUT) > 0) cir.setReturnValue(true);
    }
}
