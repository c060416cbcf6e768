package ixveren.java.mixin.snow;

import ixveren.java.BetterThanWolvesTilling;
import ixveren.java.OreChiseling;
import ixveren.java.mace.MaceHammer;

import net.minecraft.class_1304;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2488;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3225;
import net.minecraft.class_3489;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * A shovel digs a snow layer two layers at a time, dropping one snowball,
 * instead of breaking the whole block.
 *
 * <p>Creative players, other tools and layers of two or fewer are left to the
 * normal block breaking.
 */
@Mixin(class_3225.class)
public abstract class SnowShovelMixin {

    @Shadow protected class_3218 field_14007;

    @Shadow @Final protected class_3222 field_14008;

    @Inject(method = "method_14266", at = @At("HEAD"), cancellable = true)
    private void btwo$digSnowInLayers(class_2338 pos, CallbackInfoReturnable<Boolean> cir) {
        class_2680 state = field_14007.method_8320(pos);
        // Creative players and non-snow blocks return without touching cir, so the original break
        // runs.
        if (!state.method_27852(class_2246.field_10477) || field_14008.method_7337()) {
            return;
        }
        class_1799 tool = field_14008.method_6047();
        // Example: 5 layers become 3; a shovel on 1 or 2 layers breaks the block normally.
        int layers = state.method_11654(class_2488.field_11518);
        if (!tool.method_31573(class_3489.field_42615) || layers <= 2) {
            return; // not a shovel, or too thin to take two layers off: break as usual
        }
        // Flag 3 updates neighbours and sends the change to clients.
        field_14007.method_8652(pos, state.method_11657(class_2488.field_11518, layers - 2), 3);
        field_14007.method_20290(2001, pos, class_2248.method_9507(state));
        // One snowball per dig, however many layers remain.
        class_2248.method_9577(field_14007, pos, new class_1799(class_1802.field_8543));
        tool.method_7970(1, field_14008, class_1304.field_6173);
        // True reports the break as done, so the original body is skipped and the thinner layer
        // stays.
        cir.setReturnValue(true);
    }

    /** A hoe held on tillable ground tills it when the break completes, instead of breaking it. */
    @Inject(method = "method_14266", at = @At("HEAD"), cancellable = true)
    private void btwo$tillHeldGround(class_2338 pos, CallbackInfoReturnable<Boolean> cir) {
        class_1799 tool = field_14008.method_6047();
        // A chisel on a universal_ores ore leaves its base stone and a dust.
        if (OreChiseling.performChisel(field_14007, pos, field_14008, tool)) {
            cir.setReturnValue(true);
            return;
        }
        // performTill is only reached for tools with a positive till time.
        if (BetterThanWolvesTilling.tillSecondsFor(tool) > 0 && BetterThanWolvesTilling.performTill(field_14007, pos, field_14008, tool)) {
            cir.setReturnValue(true);
        }
    }

    /** Mining a hammer-smashable block with the mace first breaks the blocks around it. */
    @Inject(method = "method_14266", at = @At("HEAD"))
    private void btwo$maceHammerSmash(class_2338 pos, CallbackInfoReturnable<Boolean> cir) {
        // Not cancellable: the original break of pos still runs after the smash.
        MaceHammer.smash((class_3225) (Object) this, field_14007, field_14008, pos);
    }
}
