/*
 * Cancels torch heat's ignition from a source whose block state carries the lit property set to
 * false, so such a source never reaches the original ignition code.
 */
package ixveren.java.mixin.mega_torch_heat;

import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_2741;
import net.minecraft.class_3218;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Sources that have a lit property but are unlit don't ignite anything.
 */
@Mixin(targets = "com/gilly/megatorchheat/TorchHeatLogic", remap = false)
public abstract class TorchHeatUnlitSourceMixin {

    @Inject(method = "tryIgniteFromSource", at = @At("HEAD"), cancellable = true, require = 0)
    private static void btwo$unlitSourcesAreCold(class_3218 level, class_2338 pos, CallbackInfo ci) {
        class_2680 state = level.method_8320(pos);
        // The property is read only after checking that the state has it; states without the
        // property are left alone and ignite as before.
        if (state.method_28498(class_2741.field_12548) && !state.method_11654(class_2741.field_12548)) {
            ci.cancel();
        }
    }
}
