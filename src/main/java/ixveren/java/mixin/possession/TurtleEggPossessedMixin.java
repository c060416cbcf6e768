/*
 * Shares a position set from PossessedTurtleEggs.get with TurtleLayEggPossessedMixin. In
 * method_9514, creating a class_1299.field_6113 entity at a recorded position is replaced by
 * spawning a field_6128 entity. After the method ends, the position is dropped once the block
 * there is no longer field_10195.
 */
package ixveren.java.mixin.possession;

import ixveren.java.possession.PossessedTurtleEggs;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;
import com.llamalad7.mixinextras.sugar.Local;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1559;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2542;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_5819;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * 可附身海龟产下的蛋孵化出末影螨而不是小海龟; 蛋方块消失后不再记录该位置.
 */
@Mixin(class_2542.class)
public abstract class TurtleEggPossessedMixin {

    @WrapOperation(
            method = "method_9514",
            at = @At(value = "INVOKE",
                    target = "Lnet/minecraft/class_1299;method_5883(Lnet/minecraft/class_1937;)Lnet/minecraft/class_1297;"))
    private class_1297 btwo$hatchEndermite(class_1299<?> type, class_1937 level,
                                     Operation<class_1297> original,
                                     @Local(argsOnly = true) class_3218 server,
                                     @Local(argsOnly = true) class_2338 pos) {
        // Both the type and the recorded position must match. Any other entity creation in
        // method_9514 goes through unchanged.
        if (type != class_1299.field_6113 || !PossessedTurtleEggs.get(server).contains(pos)) {
            return original.call(type, level);
        }
        class_1559 mite = class_1299.field_6128.method_5883(server);
        if (mite != null) {
            // The entity is centered on the block: pos (10, 64, -3) gives (10.5, 64, -2.5). Its
            // yaw is a random float times 360 and its pitch is 0.
            mite.method_5808(pos.method_10263() + 0.5D, pos.method_10264(),
                    pos.method_10260() + 0.5D, server.method_8409().method_43057() * 360.0F, 0.0F);
            server.method_8649(mite);
        }
        // null is returned in place of the entity the original call would have made.
        return null;
    }

    @Inject(method = "method_9514", at = @At("TAIL"))
    private void btwo$forgetHatched(class_2680 state, class_3218 level, class_2338 pos,
                              class_5819 random, CallbackInfo ci) {
        // While the block is still field_10195 the record stays, so later hatches at that position
        // are still replaced.
        if (!level.method_8320(pos).method_27852(class_2246.field_10195)) {
            PossessedTurtleEggs.get(level).remove(pos);
        }
    }
}
