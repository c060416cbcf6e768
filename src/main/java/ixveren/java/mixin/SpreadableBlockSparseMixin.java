package ixveren.java.mixin;

import ixveren.java.sparse.SparseGrass;

import net.minecraft.class_2338;
import net.minecraft.class_2500;
import net.minecraft.class_2680;
import net.minecraft.class_3218;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

/**
 * Lets spreading blocks place the sparse variant that {@link SparseGrass} picks for the
 * target block instead of the stock state.
 */
@Mixin(value = class_2500.class, priority = 1500)
public abstract class SpreadableBlockSparseMixin {
    /** The spread tick's block placement, redirected to the sparse variant when there is one. */
    @Redirect(
            method = { "method_9514", "injectedRandomTick" },
            at = @At(value = "INVOKE",
                    target = "Lnet/minecraft/class_3218;method_8501(Lnet/minecraft/class_2338;Lnet/minecraft/class_2680;)Z"),
            require = 0
    )
    private boolean btwo$spreadAsSparse(class_3218 level, class_2338 pos, class_2680 newState) {
        // The existing state is read before placement, so SparseGrass sees the block being
        // replaced. Because require is 0, either target method may be absent.
        class_2680 existing = level.method_8320(pos);
        class_2680 sparse = SparseGrass.sparseSpreadResult(existing, newState);
        // A null from SparseGrass means there is no sparse variant, so the stock state is placed.
        // The placement result is passed through unchanged.
        return level.method_8501(pos, sparse != null ? sparse : newState);
    }
}
