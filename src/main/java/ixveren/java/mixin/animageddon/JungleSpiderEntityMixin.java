/*
 * Adjusts JungleSpiderEntity in two places. After method_5959 it registers a CobwebShootGoal and a
 * class_1400 target goal through MobGoalSelectorsAccessor. Around each method_6121 call it first
 * resets the base attack damage to 3.0. Then, if the call returned true and the target is a
 * class_1309, it replaces the target's field_5899 and field_5903 effects with new 300- and
 * 600-tick instances.
 */
package ixveren.java.mixin.animageddon;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1324;
import net.minecraft.class_1355;
import net.minecraft.class_1400;
import net.minecraft.class_1657;
import net.minecraft.class_5134;

import org.btwr.animageddon.entity.JungleSpiderEntity;
import org.btwr.animageddon.entity.ai.goal.CobwebShootGoal;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(JungleSpiderEntity.class)
public abstract class JungleSpiderEntityMixin {
    /**
     * Add the web shooting goal and a player target goal.
     */
    @Inject(method = "method_5959", at = @At("TAIL"))
    private void btwo$addWebShootingAndSunlightFix(CallbackInfo ci) {
        JungleSpiderEntity self = (JungleSpiderEntity) (Object) this;
        // The cast through Object relies on JungleSpiderEntity being a class_1308 subtype, which
        // the accessor mixin gives the selector getters.
        MobGoalSelectorsAccessor accessor = (MobGoalSelectorsAccessor) (Object) this;
        class_1355 goalSelector = accessor.btwo$goalSelector();
        class_1355 targetSelector = accessor.btwo$targetSelector();

        // Add CobwebShootGoal at priority 2
        goalSelector.method_6277(2, new CobwebShootGoal(self));

        // Target players at the highest priority (priority 0)
        targetSelector.method_6277(0, new class_1400(self, class_1657.class, true));
    }

    /**
     * Set the base attack damage to 3 before each attack.
     */
    @Inject(method = "method_6121", at = @At("HEAD"))
    private void btwo$hardModeAttackDamage(class_1297 target, CallbackInfoReturnable<Boolean> cir) {
        class_1309 self = (class_1309) (Object) this;

        class_1324 attackDamage = self.method_5996(class_5134.field_23721);
        // method_5996 may return null, so the attribute is only written when it exists.
        if (attackDamage != null) {
            // Because this runs at HEAD of every method_6121 call, any earlier change to the base
            // value is overwritten with 3.0 before the original body runs.
            attackDamage.method_6192(3.0D);
        }
    }

    @Inject(method = "method_6121", at = @At("RETURN"))
    private void btwo$hardModeVenomDuration(class_1297 target, CallbackInfoReturnable<Boolean> cir) {
        // A false result from method_6121 leaves the target untouched.
        if (!cir.getReturnValueZ()) {
            return;
        }

        if (!(target instanceof class_1309)) {
            return;
        }

        class_1309 livingTarget = (class_1309) target;
        class_1309 self = (class_1309) (Object) this;

        // Reapply poison for 300 ticks on a successful hit
        livingTarget.method_6016(class_1294.field_5899);
        // method_6016 clears any existing instance before method_37222 adds the new one, with self
        // passed as its source.
        livingTarget.method_37222(new class_1293(class_1294.field_5899, 300, 0), self);

        // Reapply hunger for 600 ticks on a successful hit
        livingTarget.method_6016(class_1294.field_5903);
        // Same remove-then-add order for field_5903, at 600 ticks.
        livingTarget.method_37222(new class_1293(class_1294.field_5903, 600, 0), self);
    }
}
