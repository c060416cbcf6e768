/*
 * Redraws qualifying full-screen fills with their alpha lowered to 230 and cancels the original
 * draw; every other fill goes on to vanilla unchanged.
 */
package ixveren.java.client.mixin;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1921;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_746;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_332.class)
public abstract class SleepOverlayMixin {

    @Unique
    private static final int BTWO$MAX_SLEEP_ALPHA = 230;

    // While the player is sleeping, caps the alpha of full-screen fills so the screen never turns fully dark.
    @Inject(method = "method_51739(Lnet/minecraft/class_1921;IIIII)V", at = @At("HEAD"), cancellable = true)
    private void btwo$capSleepOverlay(class_1921 renderType, int minX, int minY, int maxX, int maxY, int colour, CallbackInfo ci) {
        // Only fills using the render type from class_1921.method_51785() are touched; any other
        // type returns at once.
        if (renderType != class_1921.method_51785()) return;
        // The unsigned shift keeps alpha in 0–255 even when the colour's top bit makes the int
        // negative.
        int alpha = colour >>> 24 & 0xFF;
        if (alpha <= BTWO$MAX_SLEEP_ALPHA) return;
        class_332 self = (class_332) (Object) this;
        if (minX != 0 || minY != 0 || maxX != self.method_51421() || maxY != self.method_51443()) return;
        class_746 player = class_310.method_1551().field_1724;
        if (player == null || player.method_7297() <= 0) return;
        // Only the top byte is swapped, so 0xFF101020 becomes 0xE6101020 because 230 is 0xE6; the
        // RGB bits stay as they were.
        int capped = (BTWO$MAX_SLEEP_ALPHA << 24) | (colour & 0xFFFFFF);
        self.method_48196(renderType, minX, minY, maxX, maxY, 0, capped);
        // Cancelling stops the original, darker fill from also being drawn.
        ci.cancel();
    }
}
