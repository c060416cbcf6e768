package ixveren.java.mixin.trim;

import ixveren.java.trim.ArmourTrims;

import net.minecraft.class_1309;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyArg;

/**
 * Coast swims faster.
 *
 * <p>Scales the acceleration passed to the first {@code method_5724} call in {@code method_6091}
 * by the Coast bonus while the entity is in water.
 */
@Mixin(class_1309.class)
public abstract class LivingEntitySwimSpeedMixin {

    /**
     * ordinal 0 limits this to the first method_5724 call, and index 0 is its float acceleration.
     * Later calls are untouched.
     */
    @ModifyArg(method = "method_6091",
               at = @At(value = "INVOKE",
                        target = "Lnet/minecraft/class_1309;" +
                                 "method_5724(FLnet/minecraft/class_243;)V",
                        ordinal = 0),
               index = 0)
    private float btwo$coastSwimsFaster(float acceleration) {
        final class_1309 self = (class_1309) (Object) this;
        // Only while in water.
        if (!self.method_5799()) return acceleration;

        final float bonus = ArmourTrims.bonus(self, ArmourTrims.COAST);
        // A bonus of 0.2 multiplies the acceleration by 1.2.
        return bonus <= 0.0F ? acceleration : acceleration * (1.0F + bonus);
    }
}
