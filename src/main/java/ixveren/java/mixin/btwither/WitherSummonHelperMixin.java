/*
 * Gates the helper's wither spawn on WitherSoulUrnSummon.isSummoning(), so the spawn succeeds only
 * while a soul urn summon is in progress.
 */
package ixveren.java.mixin.btwither;

import ixveren.java.wither.WitherSoulUrnSummon;

import com.gilly.btwither.WitherSummonHelper;

import net.minecraft.class_2338;
import net.minecraft.class_3218;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Only lets the wither spawn while a soul urn summon is in progress.
 */
@Mixin(WitherSummonHelper.class)
public abstract class WitherSummonHelperMixin {

    @Inject(method = "trySpawnTestBaseWither", at = @At("HEAD"), cancellable = true)
    private static void btwo$requireSoulUrn(class_3218 level, class_2338 pos,
                                            CallbackInfoReturnable<Boolean> cir) {
        // Outside a summon, the call returns false before the original body runs, so nothing
        // spawns. During a summon, the callback is left untouched and the original method proceeds
        // normally.
        if (!WitherSoulUrnSummon.isSummoning()) {
            cir.setReturnValue(false);
        }
    }
}
