/*
 * Multiplies each positive exhaustion increase by BtwArmor.hungerMultiplier for this player, so
 * heavier armour burns hunger faster.
 */
package ixveren.java.mixin.armor;

import ixveren.java.armor.BtwArmor;

import net.minecraft.class_1657;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

/**
 * Scales added exhaustion by the player's armour weight.
 */
@Mixin(class_1657.class)
public abstract class PlayerArmorExhaustionMixin {

    @ModifyVariable(method = "method_7322", at = @At("HEAD"), argsOnly = true, ordinal = 0)
    private float btwo$armourWeightBurnsHunger(float exhaustion) {
        // Zero or negative values skip the multiplier; a multiplier of 1.5, for example, turns a
        // positive 0.1 into 0.15.
        if (exhaustion <= 0.0f) {
            return exhaustion;
        }
        return exhaustion * BtwArmor.hungerMultiplier((class_1657) (Object) this);
    }
}
