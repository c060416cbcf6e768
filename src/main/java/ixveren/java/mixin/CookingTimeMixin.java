package ixveren.java.mixin;

import net.minecraft.class_1799;
import net.minecraft.class_1874;
import net.minecraft.class_2960;
import net.minecraft.class_3920;
import net.minecraft.class_7923;
import net.minecraft.class_9334;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Food recipes cook in a fixed time: 1600 ticks in the self_sustainable oven and 4800 ticks on a
 * campfire. Other recipes keep their own time.
 */
@Mixin(class_1874.class)
public abstract class CookingTimeMixin {

    @Unique private static final int BTWO$OVEN_TICKS = 1600;
    @Unique private static final int BTWO$CAMPFIRE_TICKS = 4800;
    @Unique private static final class_2960 BTWO$OVEN_TYPE =
            class_2960.method_60655("self_sustainable", "oven_cooking");

    /** Cached override: -2 = not computed yet, -1 = keep the recipe's own time, >= 0 = the override. */
    @Unique private int btwo$cachedTime = -2;

    @Shadow @Final protected class_1799 field_9059;

    @Inject(method = "method_8167", at = @At("HEAD"), cancellable = true)
    private void btwo$uniformFoodCookingTime(CallbackInfoReturnable<Integer> cir) {
        if (btwo$cachedTime == -2) {
            btwo$cachedTime = btwo$computeOverride();
        }
        if (btwo$cachedTime >= 0) cir.setReturnValue(btwo$cachedTime);
    }

    @Unique
    private int btwo$computeOverride() {
        if (field_9059 == null || field_9059.method_7960()
                || field_9059.method_57824(class_9334.field_50075) == null) return -1;   // output isn't food
        if ((Object) this instanceof class_3920) return BTWO$CAMPFIRE_TICKS;
        class_2960 typeId = class_7923.field_41188.method_10221(
                ((class_1874) (Object) this).method_17716());
        return BTWO$OVEN_TYPE.equals(typeId) ? BTWO$OVEN_TICKS : -1;   // other cooking types stay vanilla
    }
}
