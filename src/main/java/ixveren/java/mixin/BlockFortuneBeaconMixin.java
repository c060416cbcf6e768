/*
 * Intercepts the static drop-list computation for a broken block. When BeaconLootBonus returns a
 * boosted tool, the drops are recomputed by calling this same method with that tool, and that list
 * replaces the vanilla result.
 */
package ixveren.java.mixin;

import ixveren.java.BeaconLootBonus;

import java.util.List;

import net.minecraft.class_1297;
import net.minecraft.class_1799;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_3218;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Recomputes block drops with the tool BeaconLootBonus boosts for a Fortune
 * beacon. The flag keeps the recursive drop computation from being boosted
 * again.
 */
@Mixin(class_2248.class)
public abstract class BlockFortuneBeaconMixin {

    /**
     * Static, so one flag is shared by every caller. It is true only while the nested call below
     * runs.
     */
    @Unique
    private static boolean btwo$computingBoostedDrops = false;

    @Inject(method = "method_9609(Lnet/minecraft/class_2680;Lnet/minecraft/class_3218;Lnet/minecraft/class_2338;Lnet/minecraft/class_2586;Lnet/minecraft/class_1297;Lnet/minecraft/class_1799;)Ljava/util/List;",
            at = @At("HEAD"), cancellable = true)
    private static void btwo$applyBeaconFortune(class_2680 state, class_3218 level, class_2338 pos,
                                                class_2586 blockEntity, class_1297 entity, class_1799 tool,
                                                CallbackInfoReturnable<List<class_1799>> cir) {
        // During the nested call, vanilla runs with the boosted tool instead of being boosted
        // again, which would recurse without end.
        if (btwo$computingBoostedDrops) return;
        class_1799 boosted = BeaconLootBonus.fortuneBoostedTool(state, level, pos, entity, tool);
        // A null tool means no Fortune beacon bonus applies, so vanilla's drops stand.
        if (boosted == null) return;

        btwo$computingBoostedDrops = true;
        try {
            cir.setReturnValue(class_2248.method_9609(state, level, pos, blockEntity, entity, boosted));
        } finally {
            // Reset in finally so that a throw during drop computation cannot leave boosting
            // switched off for later breaks.
            btwo$computingBoostedDrops = false;
        }
    }
}
