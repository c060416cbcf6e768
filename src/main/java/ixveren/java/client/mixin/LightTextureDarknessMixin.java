package ixveren.java.client.mixin;

import ixveren.java.client.MoonDarknessConfig;
import ixveren.java.client.WaterVision;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1011;
import net.minecraft.class_1043;
import net.minecraft.class_1937;
import net.minecraft.class_310;
import net.minecraft.class_638;
import net.minecraft.class_765;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Darkens the Overworld light map at night by the moon-phase brightness
 * from {@link MoonDarknessConfig}. Sky light is scaled down, while block
 * light never drops below its own block-only level. The effect eases in
 * at dusk and out at dawn and is skipped while {@link WaterVision} is
 * active.
 */
@Environment(EnvType.CLIENT)
@Mixin(class_765.class)
public abstract class LightTextureDarknessMixin {
    /**
     * {@code require = 0}: a failed inject only disables the darkening
     * and never crashes the game.
     */
    @Inject(method = "method_3313(F)V", at = @At(value = "INVOKE", target = "Lnet/minecraft/class_1043;method_4524()V", shift = At.Shift.AFTER), require = 0)
    private void btwo$applyMoonDarkness(float partialTick, CallbackInfo ci) {
        // Runs after the vanilla upload. Every path below that writes pixels uploads again.
        class_310 mc = class_310.method_1551();
        class_638 level = mc.field_1687;
        if (level == null || level.method_27983() != class_1937.field_25179) {
            return;
        }
        if (WaterVision.active(mc.field_1724)) {
            // water vision keeps the vanilla light map
            return;
        }
        LightTextureAccessor accessor = (LightTextureAccessor) this;
        class_1011 image = accessor.btwo$getLightPixels();
        class_1043 texture = accessor.btwo$getLightTextureHandle();
        if (image == null || texture == null) {
            return;
        }

        // The corner with neither block nor sky light is forced to black.
        image.method_4305(0, 0, 0xFF000000);

        // Time 12500 gives 0.5 (dusk) and 23500 gives 0.5 (dawn). floorMod keeps negative day
        // times in range.
        float night = btwo$nightFraction(level);
        if (night <= 0.0f) {
            texture.method_4524();
            return;
        }
        int phase = level.method_30273();
        float moonFactor = MoonDarknessConfig.getInstance().brightnessForPhase(phase);
        // full brightness for this phase: nothing to darken
        if (moonFactor >= 1.0f) {
            texture.method_4524();
            return;
        }

        // per-axis luminances: col 0 = sky-only, row 0 = block-only
        float[] blockOnlyLum = new float[16];
        float[] skyOnlyLum = new float[16];
        for (int i = 0; i < 16; i++) {
            blockOnlyLum[i] = btwo$luminance(image.method_4315(i, 0));
            skyOnlyLum[i] = btwo$luminance(image.method_4315(0, i));
        }

        for (int blockLight = 0; blockLight < 16; blockLight++) {
            for (int skyLight = 0; skyLight < 16; skyLight++) {
                if (blockLight == 0 && skyLight == 0) {
                    continue;
                }
                // With block-only 0.3, sky-only 0.8 and moonFactor 0.25, the result is max(0.3,
                // 0.2) = 0.3. Block light keeps its floor.
                float clamped = (blockLight == 0)
                        ? skyOnlyLum[skyLight] * moonFactor
                        : Math.max(blockOnlyLum[blockLight], skyOnlyLum[skyLight] * moonFactor);
                // ease from the vanilla luminance towards the moon-phase
                // target as night falls
                int existing = image.method_4315(blockLight, skyLight);
                // Halfway through dusk (night = 0.5), the target sits midway between the vanilla
                // value and the moon target.
                float target = btwo$lerp(btwo$luminance(existing), clamped, night);
                int darkened = btwo$darken(existing, target);
                image.method_4305(blockLight, skyLight, darkened);
            }
        }
        texture.method_4524();
    }

    @Unique
    private static float btwo$nightFraction(class_638 level) {
        long time = Math.floorMod(level.method_8532(), 24000L);
        if (time < 12000L) {
            return 0.0F;
        }
        if (time < 13000L) {
            return (time - 12000L) / 1000.0F;
        }
        if (time < 23000L) {
            return 1.0F;
        }
        return (24000L - time) / 1000.0F;
    }

    @Unique
    private static float btwo$lerp(float from, float to, float t) {
        return from + (to - from) * t;
    }

    @Unique
    private static float btwo$luminance(int color) {
        // Red is read from the low byte and blue from bits 16 to 23. btwo$darken writes them back
        // in the same order.
        float r = ((color) & 0xFF) / 255.0f;
        float g = ((color >> 8) & 0xFF) / 255.0f;
        float b = ((color >> 16) & 0xFF) / 255.0f;
        // Rec. 709 luma weights
        return 0.2126f * r + 0.7152f * g + 0.0722f * b;
    }

    @Unique
    private static int btwo$darken(int color, float targetLuminance) {
        float r = ((color) & 0xFF) / 255.0f;
        float g = ((color >> 8) & 0xFF) / 255.0f;
        float b = ((color >> 16) & 0xFF) / 255.0f;
        float currentLum = btwo$luminance(color);
        // Black is returned unchanged, which also avoids dividing by zero. A pixel is never
        // brightened.
        if (currentLum <= 0.0f || targetLuminance >= currentLum) {
            return color;
        }
        // Every channel is scaled alike, so the hue holds: a current luminance of 0.6 with a
        // target of 0.3 halves each channel.
        float scale = targetLuminance / currentLum;
        // Alpha is forced to 255.
        int newColor = (255 << 24);
        newColor |= Math.round(scale * r * 255.0f);
        newColor |= (Math.round(scale * g * 255.0f) << 8);
        newColor |= (Math.round(scale * b * 255.0f) << 16);
        return newColor;
    }
}
