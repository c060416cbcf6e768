/*
 * Cancels bwt_hct's hemp random tick at its head whenever HempRules.blocksGrowth rejects the
 * position; when growth is allowed, the manager's own tick runs unchanged.
 */
package ixveren.java.mixin.bwt_hct;

import ixveren.java.HempRules;

import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_5819;

import org.btwr.bwt_hct.blocks.HempCropBlockManager;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Gates bwt_hct's hemp growth: when {@link HempRules#blocksGrowth} says the spot can't grow hemp,
 * we cancel the tick altogether.
 */
@Mixin(HempCropBlockManager.class)
public abstract class HempCropGrowthGateMixin {

    @Inject(method = "onRandomTick", at = @At("HEAD"), cancellable = true)
    private void bts$hempGrowthConditions(class_2680 state, class_3218 world, class_2338 pos, class_5819 random, class_2248 cropBlock, CallbackInfo ci) {
        // Only world and pos decide the gate; the state, random source and crop block passed in
        // are not consulted, so the decision is the same whichever crop block is ticked there.
        if (HempRules.blocksGrowth(world, pos)) {
            ci.cancel();
        }
    }
}
