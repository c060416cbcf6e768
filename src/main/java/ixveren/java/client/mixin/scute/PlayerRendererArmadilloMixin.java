/*
 * A true armadillo-rolled attachment cancels the player render method. A cached armadillo is moved
 * onto the player and drawn by its own renderer with its head part hidden. The player model's head
 * and hat are then drawn at half scale. Any change to shared state, whether part visibility, part
 * poses or the pose stack, is undone in a finally block, so later renders of the same models are
 * unaffected.
 */
package ixveren.java.client.mixin.scute;

import ixveren.java.ModAttachments;

import java.lang.ref.WeakReference;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1007;
import net.minecraft.class_1299;
import net.minecraft.class_1921;
import net.minecraft.class_1937;
import net.minecraft.class_310;
import net.minecraft.class_3532;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_4608;
import net.minecraft.class_5603;
import net.minecraft.class_591;
import net.minecraft.class_630;
import net.minecraft.class_742;
import net.minecraft.class_7833;
import net.minecraft.class_897;
import net.minecraft.class_9069;
import net.minecraft.class_9082;
import net.minecraft.class_922;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * A rolled-up player renders as a curled-up {@link class_9069} stand-in, with
 * the armadillo's own head hidden and the player's head drawn on top using the
 * player's skin.
 */
@Environment(EnvType.CLIENT)
@Mixin(class_1007.class)
public abstract class PlayerRendererArmadilloMixin {

    @Unique
    private static final float BTWO$NECK_Y = 22.5F;

    @Unique
    private static final float BTWO$NECK_Z = -8.0F;

    @Unique
    private static final float BTWO$HEAD_SCALE = 0.5F;

    /**
     * The cached stand-in, held weakly so it does not keep its level alive.
     */
    @Unique
    private static WeakReference<class_9069> btwo$standIn = new WeakReference<>(null);

    @Inject(
            method =
                    "method_4215(Lnet/minecraft/class_742;FFLnet/minecraft/class_4587;Lnet/minecraft/class_4597;I)V",
            at = @At("HEAD"),
            cancellable = true)
    private void btwo$drawRolledArmadillo(
            class_742 player,
            float yaw,
            float partialTicks,
            class_4587 poseStack,
            class_4597 buffers,
            int light,
            CallbackInfo ci
    ) {
        // Boolean.TRUE.equals treats a missing attachment like false, so only an explicit true
        // replaces the player's rendering.
        if (!Boolean.TRUE.equals(player.getAttached(ModAttachments.ARMADILLO_ROLLED))) {
            return;
        }
        class_9069 armadillo = btwo$standIn(player.method_37908());
        // Returning without cancelling lets the normal player model draw instead.
        if (armadillo == null) {
            return;
        }

        // Copy the player's position and body rotation; the stand-in's head
        // rotation follows the player's body.
        armadillo.method_5814(player.method_23317(), player.method_23318(), player.method_23321());
        armadillo.field_6283 = player.field_6283;
        armadillo.field_6220 = player.field_6220;
        armadillo.method_36456(player.method_36454());
        armadillo.field_5982 = player.field_5982;
        armadillo.field_6241 = player.field_6283;
        armadillo.field_6259 = player.field_6220;

        class_897<? super class_9069> renderer =
                class_310.method_1551().method_1561().method_3953(armadillo);

        // Hide the armadillo's own head so the player's head takes its place.
        class_630 armadilloHead = renderer instanceof class_922<?, ?> living
                && living.method_4038() instanceof class_9082 model
                ? model.method_32008().method_32086("body").method_32086("head")
                : null;
        if (armadilloHead != null) {
            armadilloHead.field_3665 = false;
        }
        // The head part belongs to the renderer's shared model, so the finally block restores its
        // visibility even if drawing throws; otherwise every armadillo drawn later would stay
        // headless.
        try {
            renderer.method_3936(armadillo, yaw, partialTicks, poseStack, buffers, light);
        } finally {
            if (armadilloHead != null) {
                armadilloHead.field_3665 = true;
            }
        }

        btwo$drawPlayerHead(player, partialTicks, poseStack, buffers, light);
        // Cancelling skips the rest of the player render method, so the player's own body is never
        // drawn.
        ci.cancel();
    }

    /**
     * Draws the player's head and hat from the player model with the player's
     * skin, facing the player's head yaw and pitch. The parts' poses and
     * visibility are restored afterwards.
     */
    @Unique
    private void btwo$drawPlayerHead(
            class_742 player,
            float partialTicks,
            class_4587 poseStack,
            class_4597 buffers,
            int light
    ) {
        // This model is shared across player renders, which is why the head and hat poses and
        // visibility are saved before any change.
        class_591<class_742> model = ((class_1007) (Object) this).method_4038();
        class_630 head = model.field_3398;
        class_630 hat = model.field_3394;
        class_5603 headPose = head.method_32084();
        class_5603 hatPose = hat.method_32084();
        boolean headVisible = head.field_3665;
        boolean hatVisible = hat.field_3665;

        // Interpolated body and head yaw.
        float bodyYaw = class_3532.method_17821(partialTicks, player.field_6220, player.field_6283);
        // Both yaws are lerped from previous to current by partialTicks; for example, 0.25 between
        // 40 and 80 gives 50.
        float headYaw = class_3532.method_17821(partialTicks, player.field_6259, player.field_6241);

        poseStack.method_22903();
        try {
            // Turns to the interpolated body yaw and flips x and y, the body-space setup a living
            // entity model is drawn in.
            poseStack.method_22907(class_7833.field_40716.rotationDegrees(180.0F - bodyYaw));
            poseStack.method_22905(-1.0F, -1.0F, 1.0F);
            poseStack.method_46416(0.0F, -1.501F, 0.0F);

            // Combined with the previous shift, the head sits at 1.40625 - 1.501 = -0.09475 along
            // y and -0.5 along z, before the scale is halved.
            poseStack.method_46416(0.0F, 1.40625F, -0.5F);
            poseStack.method_22905(BTWO$HEAD_SCALE, BTWO$HEAD_SCALE, BTWO$HEAD_SCALE);

            // Resets the head pose, then zeroes its pivot so it rotates about the point just
            // placed rather than its usual spot on the player's body.
            head.method_41923();
            head.field_3657 = 0.0F;
            head.field_3656 = 0.0F;
            head.field_3655 = 0.0F;
            // The yaw is taken relative to the body, wrapped into -180..180 and converted to
            // radians. For example, head 100 and body 300 give -200, which wraps to 160 degrees,
            // about 2.79 radians.
            head.field_3675 = class_3532.method_15393(headYaw - bodyYaw) * (float) (Math.PI / 180.0);
            head.field_3654 = player.method_5695(partialTicks) * (float) (Math.PI / 180.0);
            head.field_3674 = 0.0F;
            // The hat copies the head's finished transform so the two stay aligned.
            hat.method_17138(head);
            head.field_3665 = true;
            hat.field_3665 = true;

            class_4588 consumer = buffers.getBuffer(class_1921.method_23580(
                    player.method_52814().comp_1626()));
            head.method_22698(poseStack, consumer, light, class_4608.field_21444);
            hat.method_22698(poseStack, consumer, light, class_4608.field_21444);
        } finally {
            poseStack.method_22909();
            head.method_32085(headPose);
            hat.method_32085(hatPose);
            head.field_3665 = headVisible;
            hat.field_3665 = hatVisible;
        }
    }

    /**
     * Returns the cached armadillo for this level, set to the rolled state when first built. It
     * returns null only if the entity type cannot create one for the level.
     */
    @Unique
    private static class_9069 btwo$standIn(class_1937 level) {
        class_9069 armadillo = btwo$standIn.get();
        // Rebuilt when missing or when the level has changed.
        if (armadillo == null || armadillo.method_37908() != level) {
            armadillo = class_1299.field_47754.method_5883(level);
            if (armadillo == null) {
                return null;
            }
            armadillo.method_55713(class_9069.class_9070.field_47792);
            btwo$standIn = new WeakReference<>(armadillo);
        }
        return armadillo;
    }
}
