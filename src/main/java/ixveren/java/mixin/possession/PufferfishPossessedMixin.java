/*
 * When a possessed class_1454 builds a class_1293 in method_6593 or method_5694, the first
 * constructor argument is swapped for class_1294.field_5920.
 */
package ixveren.java.mixin.possession;

import ixveren.java.possession.Possession;

import net.minecraft.class_1291;
import net.minecraft.class_1294;
import net.minecraft.class_1454;
import net.minecraft.class_6880;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyArg;

/** 可附身河豚: 刺入敌人的不是中毒而是凋零. */
@Mixin(class_1454.class)
public abstract class PufferfishPossessedMixin {

    /**
     * index = 0 changes only the effect holder. The two int arguments from the original call are
     * kept, so the other values passed stay the same.
     */
    @ModifyArg(
            method = {"method_6593", "method_5694"},
            at = @At(value = "INVOKE",
                    target = "Lnet/minecraft/class_1293;<init>(Lnet/minecraft/class_6880;II)V"),
            index = 0)
    private class_6880<class_1291> btwo$witherSting(class_6880<class_1291> effect) {
        return Possession.isPossessed((class_1454) (Object) this)
                ? class_1294.field_5920 : effect;
    }
}
