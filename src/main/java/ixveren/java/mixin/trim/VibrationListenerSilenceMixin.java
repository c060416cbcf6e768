package ixveren.java.mixin.trim;

import ixveren.java.trim.ArmourTrims;

import java.util.Optional;

import net.minecraft.class_1657;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_5712;
import net.minecraft.class_5714;
import net.minecraft.class_6880;
import net.minecraft.class_8514;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Silence: vibration listeners hear a player's movement from less far off.
 *
 * <p>The listening range for movement events is shrunk by the Silence bonus; a full bonus hides every
 * event from the player.
 */
@Mixin(class_8514.class_8516.class)
public abstract class VibrationListenerSilenceMixin {

    @Inject(method = "method_32947",
            at = @At("HEAD"), cancellable = true)
    private void btwo$silenceQuietensFootsteps(class_3218 level, class_6880<class_5712> gameEvent,
                                               class_5712.class_7397 context, class_243 pos,
                                               CallbackInfoReturnable<Boolean> cir) {
        // Only events whose source entity is a player are affected. Everything else passes
        // through.
        if (!(context.comp_713() instanceof class_1657 player)) return;

        final float bonus = ArmourTrims.bonus(player, ArmourTrims.SILENCE);
        if (bonus <= 0.0F) return;

        // A full bonus hides every event, not only movement, with no distance check.
        if (bonus >= 1.0F) {
            cir.setReturnValue(false);
            return;
        }

        // Below a full bonus, only movement events are shortened in range.
        if (!btwo$isMovement(gameEvent)) return;

        final class_5714 self = (class_5714) (Object) this;
        final Optional<class_243> origin = self.method_32946().method_32956(level);
        // Without a listener position, the event is left to vanilla.
        if (origin.isEmpty()) return;

        // Range 16 with a bonus of 0.25 allows 12 blocks.
        final double allowed = self.method_32948() * (1.0D - bonus);
        // Squared distance is compared to the squared allowance, so no square root is taken.
        if (pos.method_1025(origin.get()) > allowed * allowed) {
            cir.setReturnValue(false);
        }
    }

    /**
     * The game events that count as movement.
     */
    @Unique
    private static boolean btwo$isMovement(class_6880<class_5712> gameEvent) {
        // Any other event passes at full range unless the bonus is full.
        return gameEvent.method_55838(class_5712.field_28155) ||
               gameEvent.method_55838(class_5712.field_45148) ||
               gameEvent.method_55838(class_5712.field_28159);
    }
}
