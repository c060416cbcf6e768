/*
 * Widens one item check in the fishing-line renderer so that a stack FishingBait marks as a baited
 * rod also passes when the item tested is class_1802.field_8378, logging the first time this
 * happens.
 */
package ixveren.java.client.mixin.render;

import ixveren.java.BetterThanWolvesTilling;
import ixveren.java.fishing.FishingBait;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_906;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Environment(EnvType.CLIENT)
@Mixin(class_906.class)
public abstract class FishingHookRendererMixin {

    /**
     * The flag is static, so the message is written once per run of the game across all renderer
     * instances.
     */
    @Unique
    private static boolean btwo$loggedHandFix = false;

    // Lets a baited rod pass the renderer's held-item check for a fishing rod.
    @Redirect(
            method = "method_59755",
            at = @At(value = "INVOKE",
                     target = "Lnet/minecraft/class_1799;method_31574(Lnet/minecraft/class_1792;)Z"),
            require = 0)
    private boolean btwo$baitedRodCountsAsARod(class_1799 stack, class_1792 item) {
        // Vanilla's answer is kept first, so normal matches never reach the bait check.
        if (stack.method_31574(item)) {
            return true;
        }
        if (item == class_1802.field_8378 && FishingBait.isBaitedRod(stack)) {
            if (!btwo$loggedHandFix) {
                btwo$loggedHandFix = true;
                BetterThanWolvesTilling.LOGGER.info("[{}] Baited rod recognised by the fishing line renderer.",
                        "better-than-ocelots");
            }
            return true;
        }
        // Any other stack and item pair gets the same false that the original call returned.
        return false;
    }
}
