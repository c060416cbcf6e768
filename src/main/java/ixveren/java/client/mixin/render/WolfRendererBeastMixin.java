/*
 * Adds two render layers when the wolf renderer is built and overrides the per-wolf texture
 * lookup. The texture hook runs at the head of the lookup, and setting a return value cancels the
 * renderer's own lookup. Beasts take priority over starving coats, and wolves that are neither
 * keep their normal texture. Tameness only decides which of the two starving textures is used.
 */
package ixveren.java.client.mixin.render;

import ixveren.java.TheBeast;
import ixveren.java.client.BeastEyesLayer;
import ixveren.java.client.HungerTextures;
import ixveren.java.client.PossessedEyesLayer;
import ixveren.java.hunger.WolfHunger;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1493;
import net.minecraft.class_2960;
import net.minecraft.class_5617;
import net.minecraft.class_624;
import net.minecraft.class_927;
import net.minecraft.class_969;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Two cosmetic swaps:
 * <ul>
 *   <li>Beasts render with their own texture and the {@link BeastEyesLayer}.</li>
 *   <li>Starving wolves show a starving coat, tame or wild.</li>
 * </ul>
 */
@Environment(EnvType.CLIENT)
@Mixin(class_969.class)
public abstract class WolfRendererBeastMixin extends class_927<class_1493, class_624<class_1493>> {

    /**
     * Built once and shared by every renderer instance; the id lives in the better-than-ocelots
     * namespace.
     */
    @Unique
    private static final class_2960 BTWO$BEAST_TEXTURE = class_2960.method_60655("better-than-ocelots",
            "textures/entity/beast.png");

    /**
     * Needed only so the mixin can extend the renderer's superclass and call its layer-adding
     * method.
     */
    private WolfRendererBeastMixin(class_5617.class_5618 context, class_624<class_1493> model, float shadowRadius) {
        super(context, model, shadowRadius);
    }

    @Inject(method = "<init>", at = @At("TAIL"))
    private void btwo$addBeastEyes(CallbackInfo ci) {
        method_4046(new BeastEyesLayer<>(this));
        // Possessed eyes are added after the beast eyes.
        method_4046(new PossessedEyesLayer<>(this));
    }

    @Inject(
            method = "method_4165(Lnet/minecraft/class_1493;)Lnet/minecraft/class_2960;",
            at = @At("HEAD"),
            cancellable = true)
    private void btwo$beastTexture(class_1493 wolf, CallbackInfoReturnable<class_2960> cir) {
        // Checked first, so a starving beast still gets the beast texture.
        if (TheBeast.isBeast(wolf)) {
            cir.setReturnValue(BTWO$BEAST_TEXTURE);
            return;
        }
        // When this is false no return value is set, and the renderer's own texture lookup runs
        // unchanged.
        if (WolfHunger.showsStarvingCoat(wolf)) {
            cir.setReturnValue(wolf.method_6181()
                    ? HungerTextures.WOLF_TAME_STARVING
                    : HungerTextures.WOLF_WILD_STARVING);
        }
    }
}
