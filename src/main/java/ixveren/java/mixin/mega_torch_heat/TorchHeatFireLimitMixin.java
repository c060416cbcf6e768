/*
 * Guards two fire-placing methods of the torch heat logic. Each returns false before the original
 * runs unless a block that can catch fire is found: the origin itself for the bounded variant, and
 * the six neighbours of the origin for the adjacent variant.
 */
package ixveren.java.mixin.mega_torch_heat;

import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_3218;

import org.btwr.shared_library.api.block.util.FireBlockUtils;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Torch Heat only places fire where a block can actually catch fire, both
 * for placement within bounds and for placement next to a position.
 */
@Mixin(targets = "com/gilly/megatorchheat/TorchHeatLogic", remap = false)
public abstract class TorchHeatFireLimitMixin {

    /**
     * require = 0 lets the mixin load without error if this method is absent; min, max and exclude
     * are ignored and only origin is tested.
     */
    @Inject(method = "tryPlaceFireAdjacentWithin", at = @At("HEAD"), cancellable = true, require = 0)
    private static void btwo$onlyBurnFlammableWithin(class_3218 level, class_2338 origin, class_2338 min, class_2338 max, class_2338 exclude, CallbackInfoReturnable<Boolean> cir) {
        if (!FireBlockUtils.canBlockCatchFire(level, origin)) {
            cir.setReturnValue(false);
        }
    }

    @Inject(method = "tryPlaceFireAdjacent", at = @At("HEAD"), cancellable = true, require = 0)
    private static void btwo$onlyBurnFlammableAdjacent(class_3218 level, class_2338 origin, CallbackInfoReturnable<Boolean> cir) {
        // Returning on the first flammable neighbour lets the original method run. False is forced
        // only when all six directions fail, for example when the origin is surrounded on every
        // side by blocks that cannot catch fire.
        for (class_2350 direction : class_2350.values()) {
            if (FireBlockUtils.canBlockCatchFire(level, origin.method_10093(direction))) return;
        }
        cir.setReturnValue(false);
    }
}
