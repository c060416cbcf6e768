/*
 * At the head of a blood wood log's random tick, log states are handed to BloodWoodTree.growBranch
 * and the block's own tick is cancelled; any other state falls through to the original tick.
 */
package ixveren.java.mixin.bwt;

import ixveren.java.bloodwood.BloodWoodTree;

import com.bwt.blocks.blood_wood.BloodWoodLogBlock;

import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_5819;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Branch growth, at the moment the game ticks the log itself. {@code method_9514} is
 * {@code randomTick}.
 */
@Mixin(BloodWoodLogBlock.class)
public abstract class BloodWoodLogGrowthMixin {

    @Inject(method = "method_9514", at = @At("HEAD"), cancellable = true, require = 0)
    private void btwo$growBranches(class_2680 state, class_3218 level, class_2338 pos, class_5819 random, CallbackInfo ci) {
        // Non-log states return without cancelling, so the original tick still runs for them.
        if (!BloodWoodTree.isLog(state)) return;

        BloodWoodTree.growBranch(state, level, pos, random);
        ci.cancel();
    }
}
