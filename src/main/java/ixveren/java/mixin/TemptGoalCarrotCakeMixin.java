/*
 * When a tempt goal is built for a horse-family mob, its stored item predicate is wrapped so that
 * stacks passing either the vanilla test or CarrotCake.isCarrotCake tempt the mob. Goals for any
 * other mob keep the predicate they were given.
 */
package ixveren.java.mixin;

import ixveren.java.CarrotCake;

import java.util.function.Predicate;

import net.minecraft.class_1314;
import net.minecraft.class_1391;
import net.minecraft.class_1496;
import net.minecraft.class_1799;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Mutable;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Horses are also tempted by carrot cake: their tempt predicate is widened to accept it
 * (see {@link CarrotCake}).
 */
@Mixin(class_1391.class)
public abstract class TemptGoalCarrotCakeMixin {

    /**
     * Mutable lets this final field be reassigned after the constructor has set it.
     */
    @Mutable
    @Shadow
    @Final
    private Predicate<class_1799> field_6622;

    /**
     * Runs at TAIL, after the constructor has stored the vanilla predicate.
     */
    @Inject(method = "<init>", at = @At("TAIL"))
    private void btwo$temptHorsesWithCarrotCake(class_1314 mob, double speed, Predicate<class_1799> vanillaTest,
                                                boolean canScare, CallbackInfo ci) {
        if (!(mob instanceof class_1496)) return;
        // Copied to a local so the lambda calls the original predicate; reading the field inside
        // it would call the new lambda itself.
        Predicate<class_1799> vanilla = this.field_6622;
        // The vanilla test runs first, and carrot cake is checked only when it fails.
        this.field_6622 = stack -> vanilla.test(stack) || CarrotCake.isCarrotCake(stack);
    }
}
