package ixveren.java.mixin.bwt;

import com.bwt.items.SoulUrnItem;

import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1676;
import net.minecraft.class_1937;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

/**
 * Spawn the thrown soul urn at the thrower's eye level, not at the feet.
 */
@Mixin(SoulUrnItem.class)
public abstract class SoulUrnItemMixin {

    @Redirect(method = "method_7836", at = @At(value = "INVOKE",
            target = "Lnet/minecraft/class_1937;method_8649(Lnet/minecraft/class_1297;)Z"))
    private boolean btwo$repositionToEyeHeightBeforeAdding(class_1937 level, class_1297 released) {
        // Only projectiles with a living owner move, to just below eye height. Anything else is
        // added where it was created.
        if (released instanceof class_1676 projectile && projectile.method_24921() instanceof class_1309 thrower) {
            // Move to eye height, then add to the world.
            projectile.method_5814(thrower.method_23317(), thrower.method_23320() - 0.1, thrower.method_23321());
        }
        // Returns the original add result, so the caller's success handling is unchanged.
        return level.method_8649(released);
    }
}
