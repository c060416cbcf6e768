/*
 * Hooks two points of the class_922 renderer: it enlarges entities that TheBeast.isBeast accepts,
 * and after the renderer's own pass it hands each entity to SquidGrabTentacle.render.
 */
package ixveren.java.client.mixin.render;

import ixveren.java.TheBeast;
import ixveren.java.client.SquidGrabTentacle;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1309;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_922;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_922.class)
public abstract class BeastScaleMixin {

    @Unique
    private static final float BTWO$BEAST_SCALE = 1.5F;

    /**
     * At HEAD the pose stack is scaled before any transform the vanilla method applies, so those
     * transforms compose with the extra factor.
     */
    @Inject(method = "method_4042", at = @At("HEAD"))
    private void btwo$scaleBeast(class_1309 entity, class_4587 poseStack, float partialTick, CallbackInfo ci) {
        if (TheBeast.isBeast(entity)) {
            // The factor is a uniform 1.5 on all three axes, so a model one block tall is drawn
            // 1.5 blocks tall.
            poseStack.method_22905(BTWO$BEAST_SCALE, BTWO$BEAST_SCALE, BTWO$BEAST_SCALE);
        }
    }

    @Inject(method = "method_4054", at = @At("TAIL"))
    private void btwo$drawSquidGrabTentacle(class_1309 entity, float yaw, float partialTick, class_4587 poseStack,
                                            class_4597 buffers, int light, CallbackInfo ci) {
        // No filter is applied here: every entity reaching this method is passed on with the same
        // pose stack, buffers and light that the renderer used.
        SquidGrabTentacle.render(entity, partialTick, poseStack, buffers, light);
    }
}
