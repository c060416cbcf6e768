/*
 * Wraps the method_6005 call inside method_36281. For a possessed class_6053, the target is pushed
 * 2.5 times harder and gets extra upward velocity.
 */
package ixveren.java.mixin.possession;

import ixveren.java.possession.Possession;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;
import com.llamalad7.mixinextras.sugar.Local;

import net.minecraft.class_1309;
import net.minecraft.class_6053;
import net.minecraft.class_6338;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

/** 可附身山羊: 冲撞击飞力度乘 2.5 并把目标向上抛起. */
@Mixin(class_6338.class)
public abstract class RamTargetPossessedMixin {

    @WrapOperation(
            method = "method_36281(Lnet/minecraft/class_3218;Lnet/minecraft/class_6053;J)V",
            at = @At(value = "INVOKE",
                    target = "Lnet/minecraft/class_1309;method_6005(DDD)V"))
    private void btwo$launch(class_1309 target, double strength, double x, double z,
                             Operation<Void> original, @Local(argsOnly = true) class_6053 goat) {
        // goat comes from method_36281's own arguments through @Local. An unpossessed goat calls
        // the original with unchanged values.
        if (!Possession.isPossessed(goat)) {
            original.call(target, strength, x, z);
            return;
        }
        original.call(target, strength * 2.5D, x, z);
        // This runs after the original call, so the 0.6 rise adds to the velocity that call left.
        // For example, a strength of 2.0 becomes 5.0, and then y velocity grows by 0.6.
        target.method_18799(target.method_18798().method_1031(0.0D, 0.6D, 0.0D));
        target.field_6037 = true;
    }
}
