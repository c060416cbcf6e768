package ixveren.java.client.mixin.render;

import ixveren.java.vessel.RedXpOrbs;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1303;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_902;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyArgs;
import org.spongepowered.asm.mixin.injection.invoke.arg.Args;

/**
 * Tints {@link RedXpOrbs}-marked orbs red. The colour components passed to the
 * renderer's {@code method_23171} vertex call (argument slots 4, 5 and 6) are
 * rewritten: slot 4 is forced to 255 and slots 5 and 6 both take the original
 * value of slot 6, giving a red orb with a faint tint.
 */
@Environment(EnvType.CLIENT)
@Mixin(class_902.class)
public abstract class ExperienceOrbRendererMixin {

    /**
     * With require = 0, a target call that is not found leaves the renderer unchanged instead of
     * failing at load.
     */
    @ModifyArgs(
            method = "method_3966",
            at = @At(value = "INVOKE",
                     target = "Lnet/minecraft/class_902;method_23171(Lnet/minecraft/class_4588;Lnet/minecraft/class_4587$class_4665;FFIIIFFI)V"),
            require = 0
    )
    private void btwo$tintRedOrbs(
            Args args,
            class_1303 entity,
            float entityYaw,
            float partialTick,
            class_4587 poseStack,
            class_4597 buffer,
            int packedLight) {
        if (!RedXpOrbs.isRedOrb(entity)) {
            return;
        }

        // Slots count from 0 in the target descriptor: 0 and 1 are the buffer and pose, 2 and 3
        // the floats, and 4 to 6 the ints. For example, (120, 200, 40) becomes (255, 40, 40).
        int faint = args.get(6); // keep the slot-6 component for a pale tint
        args.set(4, 255);        // full red
        args.set(5, faint);
        args.set(6, faint);
    }
}
