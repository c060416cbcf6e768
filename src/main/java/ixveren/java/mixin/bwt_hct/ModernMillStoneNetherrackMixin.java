/*
 * On each server tick of a powered mill stone holding netherrack in slot 0, nearby players get
 * nausea and a cry sound whenever the game time is a multiple of the matching interval.
 */
package ixveren.java.mixin.bwt_hct;

import com.bwt.blocks.MechPowerBlockBase;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

import org.btwr.bwt_hct.entity.block.ModernMillStoneBE;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * A powered Modern Mill Stone grinding netherrack stirs dread in players nearby: nausea and a cry
 * played to them at regular intervals.
 */
@Mixin(ModernMillStoneBE.class)
public abstract class ModernMillStoneNetherrackMixin {

    @Unique private static final double BTWO$RADIUS = 8.0;
    /**
     * Squared so it can be compared with squared distance directly: a radius of 8 gives 64.
     */
    @Unique private static final double BTWO$RADIUS_SQR = BTWO$RADIUS * BTWO$RADIUS;
    @Unique private static final int BTWO$NAUSEA_INTERVAL = 20;      // ticks
    /**
     * Longer than the 20-tick interval, so nausea is renewed before it wears off while a player
     * stays in range.
     */
    @Unique private static final int BTWO$NAUSEA_DURATION = 120;     // ticks
    @Unique private static final int BTWO$CRY_INTERVAL = 20;      // ticks


    @Inject(method = "tick", at = @At("HEAD"), require = 0)
    private static void btwo$netherrackDread(class_1937 level, class_2338 pos, class_2680 state, ModernMillStoneBE be, CallbackInfo ci) {
        if (!(level instanceof class_3218 serverLevel)) return;
        // States lacking MECH_POWERED, or with it set to false, stop here before the inventory is
        // read.
        if (!(state.method_28498(MechPowerBlockBase.MECH_POWERED)
                && state.method_11654(MechPowerBlockBase.MECH_POWERED))) return;

        class_1799 input = be.method_5438(0);
        if (!input.method_31574(class_1802.field_8328)) return;

        long time = serverLevel.method_8510();
        boolean nausea = time % BTWO$NAUSEA_INTERVAL == 0L;
        // Both intervals are 20, so at time 40 both flags are set and at time 41 neither is, which
        // returns before any player is scanned.
        boolean cries = time % BTWO$CRY_INTERVAL == 0L;
        if (!nausea && !cries) return;

        double cx = pos.method_10263() + 0.5;
        double cy = pos.method_10264() + 0.5;
        double cz = pos.method_10260() + 0.5;

        for (class_1657 player : serverLevel.method_18456()) {
            if (player.method_7325()) continue;
            // A player 9 blocks away is at squared distance 81, which is above 64, so that player
            // is skipped.
            if (player.method_5649(cx, cy, cz) > BTWO$RADIUS_SQR) continue;

            if (nausea) {
                player.method_6092(new class_1293(class_1294.field_5916, BTWO$NAUSEA_DURATION, 0, false, false, true));
            }
            if (cries) {
                // Pitch is 0.85 plus a random float scaled by 0.3, drawn separately for each
                // player, so each one hears a slightly different cry.
                player.method_17356(class_3417.field_15054, class_3419.field_15245, 1.0F, 0.85F + serverLevel.method_8409().method_43057() * 0.3F);
            }
        }
    }
}
