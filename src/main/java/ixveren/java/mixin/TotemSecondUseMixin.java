package ixveren.java.mixin;

import ixveren.java.totem.TotemSecondUse;

import net.minecraft.class_1268;
import net.minecraft.class_1282;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Second-Use Totem: a totem that has not been spent yet leaves a spent totem behind when it
 * saves its holder.
 *
 * <p>Before {@code method_6095} runs, the hand holding the totem and whether that totem was
 * already spent are remembered. If the totem was used and was not spent, a
 * {@link TotemSecondUse#spentTotem()} goes into that hand when it is empty; otherwise a player
 * gets it in the inventory, or dropped when the inventory is full.</p>
 */
@Mixin(class_1309.class)
public abstract class TotemSecondUseMixin {

    /** The hand holding the totem that this {@code method_6095} call is consuming. */
    @Unique
    private class_1268 btwo$totemHand;

    /** Whether the totem in {@link #btwo$totemHand} was already spent before this call. */
    @Unique
    private boolean btwo$totemAlreadySpent;

    @Inject(method = "method_6095", at = @At("HEAD"))
    private void btwo$rememberTotem(class_1282 damageSource, CallbackInfoReturnable<Boolean> cir) {
        // Both fields are reset on each call, so a result from an earlier call cannot carry over
        // into this one.
        this.btwo$totemHand = null;
        this.btwo$totemAlreadySpent = false;
        class_1309 self = (class_1309) (Object) this;

        // The first hand in values() order that holds a totem wins; a totem in a later hand is
        // ignored.
        for (class_1268 hand : class_1268.values()) {
            class_1799 stack = self.method_5998(hand);
            if (stack.method_31574(class_1802.field_8288)) {
                this.btwo$totemHand = hand;
                this.btwo$totemAlreadySpent = TotemSecondUse.isSpent(stack);
                break;
            }
        }
    }

    @Inject(method = "method_6095", at = @At("RETURN"))
    private void btwo$leaveSpentTotem(class_1282 damageSource, CallbackInfoReturnable<Boolean> cir) {
        // Nothing is left when the call returned false, when no totem was held, or when the held
        // totem was already spent.
        if (!cir.getReturnValueZ() || this.btwo$totemHand == null || this.btwo$totemAlreadySpent) {
            return;
        }

        class_1309 self = (class_1309) (Object) this;
        class_1799 spentTotem = TotemSecondUse.spentTotem();
        // An empty hand means the totem was taken from it, so the spent totem goes back there.
        if (self.method_5998(this.btwo$totemHand).method_7960()) {
            self.method_6122(this.btwo$totemHand, spentTotem);
            return;
        }

        // For a player, the inventory is tried next; if it cannot take the totem, the totem is
        // dropped.
        if (self instanceof class_1657 player && player.method_31548().method_7394(spentTotem)) {
            return;
        }
        // A non-player whose hand is not empty gets no spent totem.
        if (self instanceof class_1657 player) {
            player.method_7328(spentTotem, false);
        }
    }
}
