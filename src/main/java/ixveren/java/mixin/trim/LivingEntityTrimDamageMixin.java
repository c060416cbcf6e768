/*
 * Rescales the incoming damage amount before the damage method runs, so every later step in that
 * method sees the reduced value.
 */
package ixveren.java.mixin.trim;

import ixveren.java.trim.ArmourTrims;
import ixveren.java.trim.TrimDefence;

import net.minecraft.class_1282;
import net.minecraft.class_1309;
import net.minecraft.class_1657;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

/**
 * Two trims that make hits on a player hurt less: Rib against nether threats and Ward against the
 * Warden's attacks.
 */
@Mixin(class_1309.class)
public abstract class LivingEntityTrimDamageMixin {

    @ModifyVariable(method = "method_5643",
                    at = @At("HEAD"), argsOnly = true, ordinal = 0)
    private float btwo$trimsReduceDamage(float value, class_1282 source, float amount) {
        // Zero or negative amounts and non-player targets pass through unchanged.
        if (value <= 0.0F) return value;
        if (!((Object) this instanceof class_1657 player)) return value;

        if (TrimDefence.isNetherThreat(source)) {
            value *= ArmourTrims.discount(ArmourTrims.bonus(player, ArmourTrims.RIB));
        }

        // This is not an else branch, so a source that counts as both applies both discounts in
        // turn. For example, 10 damage with discounts of 0.75 and 0.5 becomes 3.75.
        if (TrimDefence.isWardenAttack(source)) {
            value *= ArmourTrims.discount(ArmourTrims.bonus(player, ArmourTrims.WARD));
        }

        return value;
    }
}
