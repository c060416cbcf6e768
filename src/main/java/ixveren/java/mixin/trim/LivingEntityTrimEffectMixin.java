/*
 * Hooks the add-effect method at its start in two ways. One injector refuses an incoming effect
 * outright by returning false, and the other swaps the effect argument for a shorter copy. Both
 * check the effect's type through its holder and act only when the receiving entity is a player.
 */
package ixveren.java.mixin.trim;

import ixveren.java.trim.ArmourTrims;
import ixveren.java.trim.TrimDefence;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1550;
import net.minecraft.class_1657;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyVariable;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * The status-effect trims.
 *
 * <p>A full Tide set refuses the Elder Guardian's effect, and Rib shortens Wither from a wither source.
 */
@Mixin(class_1309.class)
public abstract class LivingEntityTrimEffectMixin {

    @Inject(method = "method_37222("+
                         "Lnet/minecraft/class_1293;"+
                         "Lnet/minecraft/class_1297;)Z",
            at = @At("HEAD"), cancellable = true)
    private void btwo$tideIgnoresElderGuardians(class_1293 effect, @Nullable class_1297 source,
                                                CallbackInfoReturnable<Boolean> cir) {
        // instanceof is false for a null source, so effects with no source are never refused here.
        if (!(source instanceof class_1550)) return;
        if (!effect.method_5579().method_55838(class_1294.field_5901)) return;

        if ((Object) this instanceof class_1657 player && ArmourTrims.fullSet(player, ArmourTrims.TIDE)) {
            cir.setReturnValue(false);
        }
    }

    /**
     * Each early exit returns the argument unchanged, so only a player with a Rib bonus who is hit
     * by a matching wither source gets a modified effect.
     */
    @ModifyVariable(method = "method_37222("+
                         "Lnet/minecraft/class_1293;"+
                         "Lnet/minecraft/class_1297;)Z",
                    at = @At("HEAD"), argsOnly = true, ordinal = 0)
    private class_1293 btwo$ribShortensWither(class_1293 value,
                                              class_1293 effect, @Nullable class_1297 source) {
        if (value == null) return value;
        if (!value.method_5579().method_55838(class_1294.field_5920)) return value;
        if (!TrimDefence.isWitherSource(source)) return value;

        if (!((Object) this instanceof class_1657 player)) return value;
        final float bonus = ArmourTrims.bonus(player, ArmourTrims.RIB);
        if (bonus <= 0.0F) return value;

        // Duration shortened by the Rib discount, never below one tick.
        final int duration = Math.max(1, Math.round(value.method_5584() * ArmourTrims.discount(bonus)));

        // A new instance is built with every other property copied, leaving the passed-in object
        // untouched. For example, 200 ticks with a discount of 0.5 becomes 100, and a result that
        // rounds to 0 is raised to 1.
        return new class_1293(value.method_5579(), duration, value.method_5578(),
                value.method_5591(), value.method_5581(), value.method_5592());
    }
}
