package ixveren.java.mixin;

import ixveren.java.AnimalPanic;

import net.minecraft.class_1269;
import net.minecraft.class_1747;
import net.minecraft.class_1750;
import net.minecraft.class_1937;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Wraps {@link class_1747#method_7712(class_1750)} to fire an animal panic
 * broadcast whenever a block is successfully placed.
 *
 * <p>Guards:
 * <ul>
 *   <li>Server-side only.</li>
 *   <li>Only fires if the returned result is accepted
 *       ({@code method_23665()} true).</li>
 *   <li>No panic for a player with a calm presence or for a silent plant.</li>
 * </ul>
 */
@Mixin(class_1747.class)
public abstract class BlockItemMixin {

    /**
     * Injected at the RETURN of method_7712, so the placement result is known.
     */
    @Inject(method = "method_7712(Lnet/minecraft/class_1750;)Lnet/minecraft/class_1269;",
            at = @At("RETURN"))
    private void bts$provokeOnPlace(
            final class_1750 context,
            final CallbackInfoReturnable<class_1269> cir
    ) {
        final class_1269 result = cir.getReturnValue();
        // A null result is treated the same as a failed placement.
        if (result == null || !result.method_23665()) return; // placement failed

        final class_1937 level = context.method_8045();
        // Client-side placements never panic animals; only the server broadcasts.
        if (level.method_8608()) return;
        // The player check comes before the block-state read below.
        if (AnimalPanic.isCalmPresence(context.method_8036())) return;
        // The block state is read after placement, at the same position later passed to
        // panicAnimalsNear.
        if (AnimalPanic.isSilentPlant(level, context.method_8037(), level.method_8320(context.method_8037()))) return;

        AnimalPanic.panicAnimalsNear(level, context.method_8037(), AnimalPanic.PANIC_RADIUS);
    }
}
