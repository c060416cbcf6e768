package ixveren.java.mixin;

import ixveren.java.AncientDebrisUnlockStat;
import ixveren.java.BetterThanWolvesTilling;
import ixveren.java.BrickStationMining;
import ixveren.java.CropGrowth;
import ixveren.java.CropLight;
import ixveren.java.ToolRequirements;
import ixveren.java.sparse.SparseGrass;

import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1922;
import net.minecraft.class_2246;
import net.minecraft.class_2302;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_4970;
import net.minecraft.class_5819;
import net.minecraft.class_7923;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/** Several vanilla block-state rules overridden in one mixin. */
@Mixin(class_4970.class_4971.class)
public abstract class BlockStateBaseMixin {

    // ---- redstone block glows at light level 7 (method_26213)
    @Unique private static final int BTS$REDSTONE_BLOCK_LIGHT = 7;

    /**
     * HEAD and cancellable: for this one block the value is replaced before vanilla computes
     * anything, and every other state keeps vanilla's light.
     */
    @Inject(method = "method_26213", at = @At("HEAD"), cancellable = true)
    private void bts$redstoneBlockGlows(CallbackInfoReturnable<Integer> cir) {
        if (((class_2680) (Object) this).method_26204() == class_2246.field_10002) {
            cir.setReturnValue(BTS$REDSTONE_BLOCK_LIGHT);
        }
    }

    // ---- dirt slabs count as spreadable dirt and get random ticks.
    //      method_26229 = hasRandomTicks, method_26199 = randomTick ----
    @Inject(method = "method_26229", at = @At("RETURN"), cancellable = true)
    private void bts$dirtSlabsTick(CallbackInfoReturnable<Boolean> cir) {
        // A state vanilla already ticks stays ticking; this handler only ever adds random ticks
        // and never takes them away.
        if (Boolean.TRUE.equals(cir.getReturnValue())) return;
        if (SparseGrass.isSpreadableDirtSlab((class_2680) (Object) this)) {
            cir.setReturnValue(true);
        }
    }

    /**
     * Not cancellable, so vanilla's random tick still follows. It runs for every state on every
     * random tick, and every state is passed on to dirtSlabTick.
     */
    @Inject(method = "method_26199", at = @At("HEAD"))
    private void bts$dirtSlabSpread(class_3218 level, class_2338 pos, class_5819 random, CallbackInfo ci) {
        SparseGrass.dirtSlabTick((class_2680) (Object) this, level, pos, random);
    }

    // ---- light-gated crops need light >= 8 to grow; with enough light their random tick is
    //      replaced by the mod's own growth step ----
    @Inject(method = "method_26199", at = @At("HEAD"), cancellable = true)
    private void bts$cropGrowth(class_3218 level, class_2338 pos, class_5819 random, CallbackInfo ci) {
        class_2680 self = (class_2680) (Object) this;
        if (!CropLight.isLightGatedCrop(self)) return;
        // Below MIN_CROP_LIGHT the tick is cancelled outright, so neither vanilla nor the mod's
        // growth step runs.
        if (CropLight.effectiveLight(level, pos) < CropLight.MIN_CROP_LIGHT) {
            CropLight.logOnce(true, self, level, pos);
            ci.cancel();   // too dark: no growth at all
            return;
        }
        // A light-gated crop that is not a class_2302, or that matches neither branch below, falls
        // through to vanilla's random tick once the light is high enough.
        if (self.method_26204() instanceof class_2302 crop) {
            if (self.method_28498(CropGrowth.GROWTH_PROGRESS)) {
                // crop with a growth-progress property
                CropLight.logOnce(false, self, level, pos);
                // Cancel before running the mod's step, so vanilla growth can't also advance the
                // crop on the same tick.
                ci.cancel();
                CropGrowth.tickCrop(crop, level, pos, random);
            } else if (crop.method_9827() >= 3) {
                // crop without growth progress and a max age of at least 3
                CropLight.logOnce(false, self, level, pos);
                ci.cancel();
                CropGrowth.tickCropNoProgress(crop, level, pos, random);
            }
        }
    }

    // ---- blocks in the NEEDS_CORRECT_TOOL tag always require the correct tool ----
    @Inject(method = "method_29291", at = @At("HEAD"), cancellable = true)
    private void bts$forceToolRequirement(CallbackInfoReturnable<Boolean> cir) {
        class_2680 self = (class_2680) (Object) this;
        // States outside the tag skip this handler and keep vanilla's answer or the lantern
        // override.
        if (!self.method_26164(ToolRequirements.NEEDS_CORRECT_TOOL)) return;
        ToolRequirements.logOnce(self);
        // Returning true makes harvesting depend on the correct tool, even where vanilla would not
        // require one.
        cir.setReturnValue(true);
    }

    // ---- lanterns need no tool to be harvested ----
    @Inject(method = "method_29291", at = @At("HEAD"), cancellable = true)
    private void bts$lanternNeedsNoTool(CallbackInfoReturnable<Boolean> cir) {
        if (bts$isLantern((class_2680) (Object) this)) {
            // Returning false means any item, or an empty hand, harvests the lantern.
            cir.setReturnValue(false);
        }
    }

    // ...and break instantly.
    @Inject(method = "method_26165", at = @At("HEAD"), cancellable = true)
    private void bts$lanternBreaksInstantly(class_1657 player, class_1922 world, class_2338 pos,
            CallbackInfoReturnable<Float> cir) {
        if (bts$isLantern((class_2680) (Object) this)) {
            // Progress of 1.0 per tick fills the break in a single tick.
            cir.setReturnValue(1.0f);
        }
    }

    @Unique
    private static boolean bts$isLantern(class_2680 state) {
        // Matches either of the two lantern blocks; no other block qualifies.
        return state.method_27852(class_2246.field_16541) || state.method_27852(class_2246.field_22110);
    }

    // ---- Brick Station blocks: hardness 3 (method_26214), and mining progress depends on whether the
    //      held item can harvest them: very slow if not, at least the minimum rate if it can ----
    @Inject(method = "method_26214", at = @At("HEAD"), cancellable = true)
    private void bts$brickStationHardness(class_1922 view, class_2338 pos, CallbackInfoReturnable<Float> cir) {
        if (BrickStationMining.appliesTo((class_2680) (Object) this)) {
            cir.setReturnValue(BrickStationMining.HARDNESS);
        }
    }

    /**
     * At RETURN, so vanilla's progress is available to compare against the minimum.
     */
    @Inject(method = "method_26165", at = @At("RETURN"), cancellable = true)
    private void bts$brickStationProgress(class_1657 player, class_1922 world, class_2338 pos,
            CallbackInfoReturnable<Float> cir) {
        class_2680 self = (class_2680) (Object) this;
        if (!BrickStationMining.appliesTo(self)) return;
        class_1799 held = player.method_6047();
        boolean qualified = BrickStationMining.canHarvest(held);
        BrickStationMining.logOnce(self, held, qualified);
        // Without a qualifying item, the flat slow rate replaces vanilla's value whatever it was.
        if (!qualified) {
            cir.setReturnValue(BrickStationMining.UNQUALIFIED_PROGRESS);
            return;
        }
        Float vanilla = cir.getReturnValue();
        // The rate is only raised, never lowered: a tool faster than the minimum keeps its vanilla
        // rate. A null return is left alone.
        if (vanilla != null && vanilla < BrickStationMining.STONE_PICK_PROGRESS) {
            cir.setReturnValue(BrickStationMining.STONE_PICK_PROGRESS);
        }
    }

    // ---- the mining "progress per tick" a held hoe grants on tillable ground ----
    @Inject(method = "method_26165", at = @At("HEAD"), cancellable = true)
    private void bts$hoeTillProgress(class_1657 player, class_1922 world, class_2338 pos,
            CallbackInfoReturnable<Float> cir) {
        class_2680 self = (class_2680) (Object) this;
        if (!BetterThanWolvesTilling.isTillable(self)) return;
        class_1799 held = player.method_6047();
        float seconds = BetterThanWolvesTilling.tillSecondsFor(held);
        // Zero or a negative value means the item has no till time, and vanilla computes the
        // progress.
        if (seconds <= 0f) return;   // no till time for this item
        cir.setReturnValue(BetterThanWolvesTilling.perTickProgressFor(seconds));
    }

    // ---- reinforced deepslate can only be mined (outside creative) with a netherite pickaxe or a
    //      netherite mattock ----
    @Inject(method = "method_26165", at = @At("HEAD"), cancellable = true)
    private void bts$reinforcedDeepslateNeedsNetherite(class_1657 player, class_1922 world, class_2338 pos,
            CallbackInfoReturnable<Float> cir) {
        if (!((class_2680) (Object) this).method_27852(class_2246.field_38420)) return;
        // Creative players bypass the gate.
        if (player.method_7337()) return;
        class_1799 held = player.method_6047();
        // The mattock is matched by registry id string, so this code does not compile against that
        // mod. If the mod is absent, no item has that id and only the pickaxe qualifies.
        boolean qualifies = held.method_31574(class_1802.field_22024)
                || "bwt:netherite_mattock".equals(
                class_7923.field_41178.method_10221(held.method_7909()).toString());
        if (!qualifies) cir.setReturnValue(0f);   // no progress: the block never breaks
    }

    // ---- ancient debris can't be mined until the player has defeated the Wither
    //      (creative and spectator players are exempt) ----
    @Inject(method = "method_26165", at = @At("HEAD"), cancellable = true)
    private void bts$ancientDebrisWitherGate(class_1657 player, class_1922 world, class_2338 pos,
            CallbackInfoReturnable<Float> cir) {
        if (!((class_2680) (Object) this).method_27852(class_2246.field_22109)) return;
        // Creative and spectator players mine debris at the normal rate.
        if (player.method_7337() || player.method_7325()) return;
        if (bts$hasDefeatedWither(player)) return;
        cir.setReturnValue(0.0f);   // never finishes the break
    }

    /** True once this player has unlocked ancient debris by defeating the Wither. */
    private static boolean bts$hasDefeatedWither(class_1657 player) {
        if (player instanceof class_3222 serverPlayer) {
            return AncientDebrisUnlockStat.isUnlocked(serverPlayer);
        }
        // Any player that is not a class_3222 passes the gate here; only server players are
        // checked against the stat.
        return true;   // not a server player: treated as unlocked
    }
}
