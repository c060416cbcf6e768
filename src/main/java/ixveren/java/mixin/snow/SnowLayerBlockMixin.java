/*
 * Routes a snow layer's block callbacks into SnowCover: the random-tick hook calls
 * SnowCover.update and cancels the original body, the overridden method with the same parameters
 * calls update as well, placement is refused over a block tagged SnowCover.WARM, and the entity
 * callback hands the state and entity to SnowCover.slow. Nothing is stored here; each callback
 * works only from the state, level and position it is given.
 */
package ixveren.java.mixin.snow;

import ixveren.java.snow.SnowCover;

import net.minecraft.class_1297;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2488;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_4538;
import net.minecraft.class_4970;
import net.minecraft.class_5819;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_2488.class)
public abstract class SnowLayerBlockMixin extends class_2248 {

    protected SnowLayerBlockMixin(class_4970.class_2251 properties) {
        super(properties);
    }

    /** Random ticks go to the snow cover logic instead of the vanilla melting. */
    @Inject(method = "method_9514", at = @At("HEAD"), cancellable = true)
    private void btwo$btwSnowCover(class_2680 state, class_3218 level, class_2338 pos, class_5819 random, CallbackInfo ci) {
        SnowCover.update(state, level, pos);
        // Cancelling at the head means none of the original random-tick body runs, so any melting
        // it would do is skipped entirely.
        ci.cancel();
    }

    /** No snow over a warm block. */
    @Inject(method = "method_9558", at = @At("HEAD"), cancellable = true)
    private void btwo$notOnWarmBlocks(class_2680 state, class_4538 level, class_2338 pos, CallbackInfoReturnable<Boolean> cir) {
        // Only the block directly below pos is checked; when it is not warm the return value is
        // left untouched and the original placement rules still decide.
        if (level.method_8320(pos.method_10074()).method_26164(SnowCover.WARM)) {
            cir.setReturnValue(false);
        }
    }

    @Override
    protected void method_9588(class_2680 state, class_3218 level, class_2338 pos, class_5819 random) {
        SnowCover.update(state, level, pos);
    }

    @Override
    protected void method_9548(class_2680 state, class_1937 level, class_2338 pos, class_1297 entity) {
        SnowCover.slow(state, entity);
    }
}
