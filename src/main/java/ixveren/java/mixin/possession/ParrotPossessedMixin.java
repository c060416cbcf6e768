/*
 * Alters a possessed parrot through two hooks. The sound returned by method_5994 is replaced with
 * a random pick from a fixed list, and calls to method_6006 with playing set to true are
 * cancelled.
 */
package ixveren.java.mixin.possession;

import ixveren.java.possession.Possession;

import net.minecraft.class_1453;
import net.minecraft.class_2338;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_5819;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * 可附身鹦鹉: 环境音只从下列声音中随机选取; 唱片机播放时不会跳舞.
 */
@Mixin(class_1453.class)
public abstract class ParrotPossessedMixin {

    /**
     * The list has ten entries. The picker indexes it by its length, so sounds can be added or
     * removed with no other change.
     */
    @Unique
    private static final class_3414[] BTWO$FAKES = {
            class_3417.field_14547, class_3417.field_15220,
            class_3417.field_14587, class_3417.field_15190,
            class_3417.field_14796, class_3417.field_14577,
            class_3417.field_14555, class_3417.field_15022,
            class_3417.field_14957, class_3417.field_14790
    };

    @Inject(method = "method_5994", at = @At("RETURN"), cancellable = true)
    private void btwo$fakeHostiles(CallbackInfoReturnable<class_3414> cir) {
        class_1453 parrot = (class_1453) (Object) this;
        if (Possession.isPossessed(parrot)) {
            class_5819 random = parrot.method_59922();
            // method_43048(10) yields 0 to 9, so every entry can be picked. Injecting at RETURN
            // overrides whatever sound the original chose.
            cir.setReturnValue(BTWO$FAKES[random.method_43048(BTWO$FAKES.length)]);
        }
    }

    @Inject(method = "method_6006", at = @At("HEAD"), cancellable = true)
    private void btwo$noDancing(class_2338 jukebox, boolean playing, CallbackInfo ci) {
        // Calls with playing set to false still run, so the original handling for that case is
        // untouched.
        if (playing && Possession.isPossessed((class_1453) (Object) this)) {
            ci.cancel();
        }
    }
}
