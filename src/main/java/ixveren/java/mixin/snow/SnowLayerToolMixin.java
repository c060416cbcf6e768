package ixveren.java.mixin.snow;

import net.minecraft.class_2246;
import net.minecraft.class_4970;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Snow layers answer {@code false} to this block state tool check, whatever
 * tool is used on them.
 */
@Mixin(class_4970.class_4971.class)
public abstract class SnowLayerToolMixin {

    @Inject(method = "method_29291", at = @At("HEAD"), cancellable = true)
    private void btwo$snowAnyTool(CallbackInfoReturnable<Boolean> cir) {
        // Only the snow layer block answers false; every other state falls through to the original
        // method at HEAD.
        if (((class_4970.class_4971) (Object) this).method_27852(class_2246.field_10477)) {
            cir.setReturnValue(false);
        }
    }
}
