/*
 * Swaps the armour damage formula for a flat per-point reduction. The handler runs before the
 * original method body and always sets a return value, so the original formula never runs.
 */
package ixveren.java.mixin.armor;

import net.minecraft.class_1280;
import net.minecraft.class_1282;
import net.minecraft.class_1309;
import net.minecraft.class_3532;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Flat 4% damage reduction per armour point, capped at 20 points; toughness is ignored.
 */
@Mixin(class_1280.class)
public abstract class CombatRulesMixin {

    @Inject(method = "method_5496", at = @At("HEAD"), cancellable = true)
    private static void btwo$flatPlateReduction(class_1309 entity, float damage, class_1282 source,
                                                float armour, float toughness, CallbackInfoReturnable<Float> cir) {
        // Armour is clamped to 0..20, so negative armour gives no reduction and anything above 20
        // counts as 20.
        float plates = class_3532.method_15363(armour, 0.0f, 20.0f);
        // For 10 damage, armour 12.5 gives 12.5 × 0.04 = 0.5, so 5 damage; armour 25 clamps to 20,
        // giving 0.8, so 2 damage.
        cir.setReturnValue(damage * (1.0f - (plates * 0.04f)));
    }
}
