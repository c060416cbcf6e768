/*
 * Wraps the method_8652 block placement inside method_6268 of a class_1481 inner class. It records
 * in PossessedTurtleEggs whether the placing class_1481 was possessed, and TurtleEggPossessedMixin
 * reads that record when eggs hatch.
 */
package ixveren.java.mixin.possession;

import ixveren.java.possession.PossessedTurtleEggs;
import ixveren.java.possession.Possession;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;

import net.minecraft.class_1481;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3218;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;

/**
 * 记录附身海龟产下的蛋的位置, 使其孵化为末影螨; 普通海龟产蛋时清除该位置的记录.
 */
@Mixin(targets = "net.minecraft.class_1481$class_1485")
public abstract class TurtleLayEggPossessedMixin {

    /**
     * This is the class_1481 held by this inner-class instance, and its possession state decides
     * how the record changes.
     */
    @Shadow
    @Final
    private class_1481 field_6932;

    @WrapOperation(
            method = "method_6268",
            at = @At(value = "INVOKE",
                    target = "Lnet/minecraft/class_1937;method_8652(Lnet/minecraft/class_2338;Lnet/minecraft/class_2680;I)Z"))
    private boolean btwo$markEggs(class_1937 level, class_2338 pos, class_2680 state, int flags,
                                  Operation<Boolean> original) {
        boolean placed = original.call(level, pos, state, flags);
        // Only a successful placement on a class_3218 level updates the record. The unpossessed
        // branch removes any entry left at that position by an earlier possessed placement, and
        // the placement result is returned unchanged.
        if (placed && level instanceof class_3218 server) {
            if (Possession.isPossessed(this.field_6932)) {
                PossessedTurtleEggs.get(server).add(pos);
            } else {
                PossessedTurtleEggs.get(server).remove(pos);
            }
        }
        return placed;
    }
}
