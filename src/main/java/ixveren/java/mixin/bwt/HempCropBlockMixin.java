package ixveren.java.mixin.bwt;

import ixveren.java.HempGrowth;

import com.bwt.blocks.HempCropBlock;

import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_5819;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

/**
 * Hemp growth pacing. {@code method_9514} is {@code randomTick}.
 */
@Mixin(HempCropBlock.class)
public abstract class HempCropBlockMixin {

    // Answer the block's random roll with 0 when HempGrowth allows a growth tick, 1 otherwise.
    @Redirect(method = "method_9514", at = @At(value = "INVOKE", target = "Lnet/minecraft/class_5819;method_43048(I)I"))
    private int bts$dayPacedGrowthRoll(class_5819 random, int bound, class_2680 state, class_3218 level, class_2338 pos) {
        // The bound argument is ignored. Whatever odds the block passes in, only HempGrowth
        // decides whether this tick grows.
        return HempGrowth.rollGrowthTick(level, pos, random) ? 0 : 1;
    }
}
