package ixveren.java.mixin;

import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2371;
import net.minecraft.class_2589;
import net.minecraft.class_2680;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/** Brewing stands brew without blaze powder; a brew started with powder loaded runs three times as
 *  fast. */
@Mixin(class_2589.class)
public abstract class BrewingStandSpeedMixin {

    /** Brewing speed multiplier while blaze powder is loaded. */
    @Unique private static final int BTWO$SPEED_WITH_POWDER = 3;

    @Shadow int field_11878;
    @Shadow int field_11885;
    @Shadow private class_2371<class_1799> field_11882;
    @Unique private boolean btwo$fast;
    // set when one unit of fuel was lent for this tick; it is taken back at RETURN
    @Unique private boolean btwo$lentFuel;

    @Inject(method = "method_31665", at = @At("HEAD"))
    private static void btwo$brewWithoutPowder(class_1937 world, class_2338 pos, class_2680 state,
                                               class_2589 entity, CallbackInfo ci) {
        var self = (BrewingStandSpeedMixin) (Object) entity;
        self.btwo$lentFuel = false;
        // A brew is running; the powder check below only happens while the countdown is 0.
        if (self.field_11878 > 0) {
            // a fast brew takes the extra ticks off on top of vanilla's own countdown
            if (self.btwo$fast && self.field_11878 > 1) {
                // Vanilla still subtracts 1 after this, so each tick removes 3 in total; a
                // 400-tick brew ends in about 134 ticks. The floor of 1 leaves the final
                // decrement, and the brew's completion, to vanilla.
                self.field_11878 = Math.max(1, self.field_11878 - (BTWO$SPEED_WITH_POWDER - 1));
            }
            return;
        }
        // powder counts as loaded if fuel is left or blaze powder sits in the fuel slot
        boolean powderLoaded = self.field_11885 > 0 || self.field_11882.get(4).method_31574(class_1802.field_8183);
        // Decided while no brew is running; the flag then holds for the whole brew that starts.
        self.btwo$fast = powderLoaded;
        if (!powderLoaded) {
            // lend one unit of fuel so the brew can start without powder
            self.field_11885 = 1;
            self.btwo$lentFuel = true;
        }
    }

    @Inject(method = "method_31665", at = @At("RETURN"))
    private static void btwo$returnLentFuel(class_1937 world, class_2338 pos, class_2680 state,
                                            class_2589 entity, CallbackInfo ci) {
        var self = (BrewingStandSpeedMixin) (Object) entity;
        if (self.btwo$lentFuel) {
            self.field_11885 = 0;
            self.btwo$lentFuel = false;
        }
    }
}
