/*
 * Changes a possessed panda at one hooked method (method_6548). The loot table key passed to
 * method_58295 is swapped for class_39.field_844. When the method ends, a server-side step adds
 * sounds, particles and a random scatter of class_4770 states around the panda. Each hook checks
 * Possession.isPossessed on its own, so an unpossessed panda keeps its normal behavior.
 */
package ixveren.java.mixin.possession;

import ixveren.java.possession.Possession;

import net.minecraft.class_1440;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2398;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_39;
import net.minecraft.class_4770;
import net.minecraft.class_52;
import net.minecraft.class_5321;
import net.minecraft.class_5819;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyArg;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * 可附身熊猫: 打喷嚏不掉落粘液球, 而是伴随音效和粒子随机点燃周围 5x5x5 范围内的空气方块.
 */
@Mixin(class_1440.class)
public abstract class PandaPossessedMixin {

    @ModifyArg(
            method = "method_6548",
            at = @At(value = "INVOKE",
                    target = "Lnet/minecraft/class_9383$class_9385;method_58295(Lnet/minecraft/class_5321;)Lnet/minecraft/class_52;"))
    private class_5321<class_52> btwo$noSlimeBall(class_5321<class_52> table) {
        return Possession.isPossessed((class_1440) (Object) this) ? class_39.field_844 : table;
    }

    @Inject(method = "method_6548", at = @At("TAIL"))
    private void btwo$fireSneeze(CallbackInfo ci) {
        class_1440 panda = (class_1440) (Object) this;
        // This runs only on a class_3218 level. Because it injects at TAIL, returning early leaves
        // the original method's work in place.
        if (!(panda.method_37908() instanceof class_3218 level) || !Possession.isPossessed(panda)) {
            return;
        }
        level.method_43128(null, panda.method_23317(), panda.method_23318(), panda.method_23321(),
                class_3417.field_15152.comp_349(), class_3419.field_15254, 0.4F,
                (1.0F + (level.field_9229.method_43057() - level.field_9229.method_43057()) * 0.2F) * 0.7F);
        // Both calls go through method_5783, so PossessedVoiceMixin also halves their pitch when
        // the entity is a possessed class_1309. The method_43128 call above is not affected.
        panda.method_5783(class_3417.field_15076, 3.0F, panda.method_6017());
        panda.method_5783(class_3417.field_15076, 3.0F, panda.method_6017());
        level.method_14199(class_2398.field_11236, panda.method_23317(), panda.method_23323(0.5),
                panda.method_23321(), 6, 1.2D, 0.8D, 1.2D, 0.0D);
        class_5819 random = panda.method_59922();
        // Offsets from -2 to 2 on each axis give 125 positions. A position changes only if its
        // roll is below 0.4F, its state passes method_26215, and class_4770.method_30032 allows
        // it.
        for (class_2338 pos : class_2338.method_10097(panda.method_24515().method_10069(-2, -2, -2),
                panda.method_24515().method_10069(2, 2, 2))) {
            if (random.method_43057() < 0.4F && level.method_8320(pos).method_26215()
                    && class_4770.method_30032(level, pos, class_2350.field_11036)) {
                level.method_8501(pos, class_4770.method_24416(level, pos));
            }
        }
    }
}
