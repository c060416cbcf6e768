package ixveren.java.mixin;

import net.minecraft.class_1309;
import net.minecraft.class_1665;
import net.minecraft.class_1744;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Arrows created from tipped arrow ammo get their base damage doubled, like broadheads.
 */
@Mixin(class_1744.class)
public abstract class TippedArrowBroadheadMixin {

    /** Factor applied to a tipped arrow's base damage. */
    private static final double BTWO$BROADHEAD_DAMAGE_MULTIPLIER = 2.0;

    /**
     * This runs at RETURN so the created arrow exists. The check is on the ammo stack, not on the
     * arrow.
     */
    @Inject(method = "method_7702", at = @At("RETURN"))
    private void btwo$tippedArrowsHitLikeBroadheads(class_1937 level, class_1799 ammo, class_1309 shooter,
                                                    class_1799 weapon, CallbackInfoReturnable<class_1665> cir) {
        if (!ammo.method_31574(class_1802.field_8087)) return; // tipped arrows only
        class_1665 arrow = cir.getReturnValue();
        // A null result leaves nothing to change.
        if (arrow == null) return;
        // The base damage is doubled once, when the arrow is created; for example, a base of 2.0
        // becomes 4.0.
        arrow.method_7438(arrow.method_7448() * BTWO$BROADHEAD_DAMAGE_MULTIPLIER);
    }
}
