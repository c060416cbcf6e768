package ixveren.java.mixin.bwt;

import ixveren.java.ModAttachments;
import ixveren.java.possession.Possession;
import ixveren.java.possession.SoulHolder;

import com.bwt.blocks.BwtBlocks;
import com.bwt.blocks.mech_hopper.MechHopperBlockEntity;
import com.bwt.items.BwtItems;
import com.bwt.sounds.BwtSoundEvents;

import net.fabricmc.fabric.api.attachment.v1.AttachmentTarget;
import net.minecraft.class_1264;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Stored-soul support on the mechanical hopper. The hopper's {@code soulCount} is read (via
 * {@link SoulHolder}) and banked onto the hopper; with the soul filter in place, souls either release
 * spirits, fill an urn sitting beneath, or overload the hopper.
 */
@Mixin(MechHopperBlockEntity.class)
public abstract class MechHopperSoulMixin implements SoulHolder {

    @Shadow protected int soulCount;
    @Shadow protected int mechPower;

    /**
     * When the bank reaches 8, the souls either fill an urn below (if powered) or overload the
     * hopper.
     */
    @Unique private static final int BTWO$OVERLOAD_SOUL_COUNT = 8;
    /**
     * Each soul has a 1-in-8 chance of releasing a spirit while the powered hopper has no urn
     * below. For example, 16 souls average two spirits.
     */
    @Unique private static final int BTWO$CHANCE_OF_CHECKING_FOR_POSSESSION = 8;

    /**
     * Spirits released when the hopper overloads, in place of the ghast.
     */
    @Unique private static final int BTWO$POSSESSION_COUNT_ON_OVERLOAD = 4;
    @Unique private static final int BTWO$POSSESSION_COUNT_ON_ESCAPE = 1;


    @Override
    public int btwo$storedSouls() {
        // Banked souls live in an attachment, so they persist between ticks. An unset value reads
        // as 0.
        return ((AttachmentTarget) this).getAttachedOrElse(ModAttachments.HOPPER_URN_SOULS, 0);
    }

    /**
     * Negative counts are clamped to 0.
     */
    @Override
    public void btwo$setStoredSouls(int n) {
        ((AttachmentTarget) this).setAttached(ModAttachments.HOPPER_URN_SOULS, Math.max(0, n));
    }

    @Override
    public int btwo$mechPower() {
        return this.mechPower;
    }

    @Override
    public int btwo$takeFreshSouls() {
        // Reads and clears the hopper's own counter, so each fresh soul is banked exactly once.
        int n = this.soulCount;
        this.soulCount = 0;
        return n;
    }


    /**
     * Runs at the head of the hopper's static tick. Without the soul filter, everything banks onto the
     * hopper. With it, whole batches of souls convert an urn beneath into a soul urn and pop it free;
     * the remainder carries over.
     */
    @Inject(method = "tick", at = @At("HEAD"))
    private static void btwo$soulTick(class_1937 level, class_2338 pos, class_2680 state, MechHopperBlockEntity hopper, CallbackInfo ci) {
        // Souls are counted and released only on the server.
        if (level.method_8608()) return;

        SoulHolder h = (SoulHolder) hopper;
        // Fresh souls move into the bank before any branch, so nothing is left behind at the zero
        // return.
        int souls = h.btwo$storedSouls() + h.btwo$takeFreshSouls();
        if (souls <= 0) return;

        // Not a soul hopper, so put everything back untouched.
        if (hopper.getFilterItem() != class_1802.field_8067) {
            // Without the soul filter, souls pile up without limit and never reach the overload
            // check.
            h.btwo$setStoredSouls(souls);
            return;
        }

        // Powered with no urn beneath: each soul has a chance to release a spirit, so several
        // possessions can happen at once.
        boolean powered = h.btwo$mechPower() > 0;
        class_2338 below = pos.method_10074();
        boolean urnBelow = level.method_8320(below).method_27852(BwtBlocks.urnBlock);
        if (powered && !urnBelow) {
            for (int i = 0; i < souls; i++) {
                if (level.field_9229.method_43048(BTWO$CHANCE_OF_CHECKING_FOR_POSSESSION) == 0) {
                    Possession.releaseSpirit(level, pos, Possession.RANGE, 1);
                }
            }
            // Every soul is spent whatever the rolls, so this path never overloads.
            souls = 0;
        }

        // An unpowered hopper overloads at 8 or more, with or without an urn below.
        if (souls >= BTWO$OVERLOAD_SOUL_COUNT) {
            if (powered && urnBelow) {
                // The urn block is removed without drops. The soul urn item spawns at that block's
                // centre instead.
                level.method_8650(below, false);
                class_1264.method_5449(level, below.method_10263() + 0.5, below.method_10264() + 0.5, below.method_10260() + 0.5, new class_1799(BwtItems.soulUrnItem));
                level.method_8396(null, below, BwtSoundEvents.SOUL_CONVERSION, class_3419.field_15245, 1f, 1.4f);
                // The whole bank goes into one urn. For example, 11 souls give one soul urn and
                // leave 0.
                souls = 0;
            } else {
                btwo$soulOverload(level, pos, hopper);
                // Returning skips the final store because the hopper block is already gone.
                return;
            }
        }

        h.btwo$setStoredSouls(souls);
    }


    /**
     * Breaks the hopper apart and releases spirits in place of a ghast.
     */
    @Unique
    private static void btwo$soulOverload(class_1937 level, class_2338 pos, MechHopperBlockEntity hopper) {
        // This method is also entered from soulOverloadExplode, which has no client check of its
        // own here.
        if (level.method_8608()) return;
        level.method_8396(null, pos, class_3417.field_15054, class_3419.field_15245, 1f, 1);
        level.method_8396(null, pos, class_3417.field_14742, class_3419.field_15245, 1f, 1);
        // The inventory is spilled before the block is removed.
        class_1264.method_5451(level, pos, hopper);
        level.method_22352(pos, false);

        // The mech hopper is a crafted component, so smash it apart into its parts.
        btwo$dropComponent(level, pos, new class_1799(class_1802.field_8600, 2));
        btwo$dropComponent(level, pos, new class_1799(BwtItems.sawDustItem, 2));
        btwo$dropComponent(level, pos, new class_1799(BwtItems.gearItem, 1));

        // Instead of a ghast: raise a host of spirits
        Possession.releaseSpirit(level, pos, Possession.RANGE, BTWO$POSSESSION_COUNT_ON_OVERLOAD);
    }

    @Unique
    private static void btwo$dropComponent(class_1937 level, class_2338 pos, class_1799 stack) {
        // Empty stacks are not dropped.
        if (stack.method_7960()) return;
        class_1264.method_5449(level, pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5, stack);
    }


    /**
     * Overload without a ghast: cancel the original and route it to the
     * {@link #btwo$soulOverload shared break-apart}.
     */
    @Inject(method = "soulOverloadExplode", at = @At("HEAD"), cancellable = true)
    private static void btwo$overloadWithoutGhast(class_1937 level, MechHopperBlockEntity hopper, CallbackInfo ci) {
        // Cancelling first means the original explosion body never runs.
        ci.cancel();
        btwo$soulOverload(level, hopper.method_11016(), hopper);  // replacement for ghast spawn.
    }
}
