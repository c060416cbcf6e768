package ixveren.java.mixin;

import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_8103;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/** A burning mob that damages an entity sets that entity on fire for 4 seconds. */
@Mixin(class_1309.class)
public abstract class BurningAttackerSpreadsFireMixin {

    @Inject(method = "method_5643", at = @At("RETURN"))
    private void btwo$burningAttackerIgnites(class_1282 source, float amount,
                                             CallbackInfoReturnable<Boolean> cir) {
        // A false return means the damage was not applied, so nothing spreads.
        if (!cir.getReturnValueZ()) return;   // the hit did nothing
        class_1309 victim = (class_1309) (Object) this;
        if (victim.method_37908().method_8608()) return;
        if (victim.method_5753()) return;
        // fire damage itself doesn't pass the fire on
        if (source.method_48789(class_8103.field_42246)) return;
        class_1297 attacker = source.method_5529();
        // Only a burning class_1308 attacker counts, and never a mob that damaged itself.
        if (attacker instanceof class_1308 mob && mob.method_5809() && mob != victim) {
            // The duration is given in seconds: 4 seconds, or 80 ticks.
            victim.method_5639(4f);
        }
    }
}
