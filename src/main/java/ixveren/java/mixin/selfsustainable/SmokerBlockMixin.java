/*
 * Gives SmokerOvenBlock working behaviour: each new block entity is a SmokerOvenBE, and the ticker
 * hands every AbstractOvenBE tick to SmokerLogic. Placement always yields an unlit smoker with
 * zero fuel, and only unmortared ovens depend on the block beneath them, both when checking
 * survival and when reacting to neighbour updates. The btwr$ methods answer fire and mortar
 * queries by reading the LIT property at the position and the oven block entity stored there.
 * Mortaring is not applied directly but deferred through the block entity's mortarOnNextUpdate
 * flag.
 */
package ixveren.java.mixin.selfsustainable;

import ixveren.java.BetterThanWolvesTilling;
import ixveren.java.smoker.SmokerLogic;

import net.minecraft.class_1750;
import net.minecraft.class_1936;
import net.minecraft.class_1937;
import net.minecraft.class_2237;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2464;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_2769;
import net.minecraft.class_3419;
import net.minecraft.class_4538;
import net.minecraft.class_4970;
import net.minecraft.class_5558;

import org.btwr.self_sustainable.block.blocks.SmokerOvenBlock;
import org.btwr.self_sustainable.block.entity.AbstractOvenBE;
import org.btwr.self_sustainable.block.entity.SmokerOvenBE;
import org.btwr.self_sustainable.block.interfaces.IgnitableBlock;
import org.btwr.self_sustainable.sound.ModSoundEvents;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Smoker (SmokerOvenBlock). Supplies the real {@link SmokerOvenBE} block entity,
 * a ticker driving {@link SmokerLogic#tick(AbstractOvenBE)}, the placement state,
 * the support rules for unmortared ovens and the fire/mortar hooks.
 */
@SuppressWarnings("MixinAnnotationTarget")
@Mixin(SmokerOvenBlock.class)
public abstract class SmokerBlockMixin extends class_2237 {

    /**
     * Static, so each one-time log line prints once per class load across every smoker, not once
     * per block; neither flag is ever reset.
     */
    @Unique private static boolean btwo$saidNewBlockEntity = false;
    @Unique private static boolean btwo$saidRenderShape = false;

    private SmokerBlockMixin(class_4970.class_2251 properties) {
        super(properties);
    }

    /**
     * Injected at HEAD and cancellable: setting the return value cancels the original method, so
     * its body never runs and every call yields a fresh SmokerOvenBE for the given pos and state.
     */
    @Inject(
            method = "method_10123",
            at = @At("HEAD"),
            cancellable = true
    )
    private void btwo$createSmokerBlockEntity(net.minecraft.class_2338 pos, net.minecraft.class_2680 state, CallbackInfoReturnable<class_2586> cir) {
        if (!btwo$saidNewBlockEntity) {
            btwo$saidNewBlockEntity = true;
            BetterThanWolvesTilling.LOGGER.info(
                    "[{}] Smoker block entity supplied by this pack - self_sustainable's own "
                            + "newBlockEntity is `return null`, which is why nothing could ever be put "
                            + "into a Smoker.",
                    "better-than-ocelots");
        }
        cir.setReturnValue(new SmokerOvenBE(pos, state));
    }

    /**
     * Returns class_2464.field_11458 whatever the state, logging only on the first call through
     * the shared static flag.
     */
    public class_2464 method_9604(class_2680 state) {
        if (!btwo$saidRenderShape) {
            btwo$saidRenderShape = true;
            BetterThanWolvesTilling.LOGGER.info(
                    "[{}] SmokerBlockMixin.getRenderShape ran - merged overrides on SmokerOvenBlock "
                            + "ARE taking effect.",
                    "better-than-ocelots");
        }
        return class_2464.field_11458;
    }

    @Override
    public class_2680 method_9605(class_1750 context) {
        // Every placed smoker starts with LIT false and FUEL_LEVEL 0 regardless of the default
        // state, so lighting and fuel can only come later through the block entity; FACING is
        // taken from the placement context.
        return this.method_9564()
                .method_11657(SmokerOvenBlock.FACING, context.method_8042().method_10153())
                .method_11657(IgnitableBlock.LIT, false)
                .method_11657(SmokerOvenBlock.FUEL_LEVEL, 0);
    }

    /**
     * The same lambda is returned for any level, state and block entity type; the instanceof check
     * makes it do nothing for block entities that are not ovens.
     */
    public <T extends class_2586> class_5558<T> method_31645(class_1937 level, class_2680 state, class_2591<T> type) {
        return (lvl, pos, st, be) -> {
            if (be instanceof AbstractOvenBE oven) {
                SmokerLogic.announceOnce("SmokerOvenBlock.getTicker (merged override)");
                SmokerLogic.tick(oven);
            }
        };
    }

    /**
     * Mortared ovens skip the check below and always survive; an unmortared one survives only when
     * the block below passes method_26206 on the field_11036 face.
     */
    protected boolean method_9558(class_2680 state, net.minecraft.class_4538 level, class_2338 pos) {
        if (!((SmokerOvenBlock) (Object) this).isMortared()) {
            // Look down to see if we rest on a solid block
            class_2338 below = pos.method_10074();
            if (!level.method_8320(below).method_26206(level, below, class_2350.field_11036)) {
                return false;
            }
        }
        return true;
    }

    @Override
    protected void method_9612(
            class_2680 state,
            class_1937 level,
            class_2338 pos,
            class_2248 neighborBlock,
            class_2338 neighborPos,
            boolean movedByPiston) {
        // Runs only while level.field_9236 is false, and repeats the support rule from method_9558
        // so an oven whose support vanishes is removed rather than left floating.
        if (!((SmokerOvenBlock) (Object) this).isMortared() && !level.field_9236) {
            // If not mortared, the oven requires the block below to have a sturdy top face
            class_2338 below = pos.method_10074();
            if (!level.method_8320(below).method_26206(level, below, class_2350.field_11036)) {
                // Contents must go first because they are read from the block entity still at pos;
                // once method_8650 clears the position there is nothing left to drop.
                SmokerLogic.dropContents(level, pos, level.method_8321(pos));
                class_2248.method_9497(state, level, pos);
                level.method_8650(pos, false);
            }
        }
    }

    /**
     * Depends only on this block instance's isMortared; level and pos are not consulted.
     */
    public boolean btwr$hasMortar(net.minecraft.class_1936 level, class_2338 pos) {
        return ((SmokerOvenBlock) (Object) this).isMortared();
    }

    /**
     * An oven can light items only while its LIT property is true.
     */
    public boolean btwr$getCanBlockLightItemOnFire(net.minecraft.class_1936 level, class_2338 pos) {
        return level.method_8320(pos).method_11654(IgnitableBlock.LIT);
    }

    /**
     * Direct ignition needs an unlit oven whose visual fuel level is above zero; a missing or
     * non-oven block entity fails the instanceof and gives false.
     */
    public boolean btwr$getCanBeSetOnFireDirectly(net.minecraft.class_1936 level, class_2338 pos) {
        if (level.method_8320(pos).method_11654(IgnitableBlock.LIT)) return false;
        return level.method_8321(pos) instanceof AbstractOvenBE be && be.getVisualFuelLevel() > 0;
    }

    public boolean btwr$setOnFireDirectly(class_1937 level, class_2338 pos) {
        if (level.method_8320(pos).method_11654(IgnitableBlock.LIT)) return false;
        // attemptToLight on the block entity decides success; pitch is the random float times 0.4
        // plus 0.8, so 0.5 gives 1.0.
        if (level.method_8321(pos) instanceof AbstractOvenBE be && be.attemptToLight()) {
            // Play the oven's ignition sound at the block's centre.
            level.method_8396(null, net.minecraft.class_2338.method_49638(pos.method_46558()), org.btwr.self_sustainable.sound.ModSoundEvents.OVEN_IGNITE, class_3419.field_15245, 1.0F, level.field_9229.method_43057() * 0.4F + 0.8F);
            return true;
        }
        return false;
    }

    /**
     * The cast requires every AbstractOvenBE to implement OvenFuelAccessor, otherwise it throws
     * ClassCastException; a lit oven or one with no unlit fuel gives 0, otherwise 60.
     */
    public int btwr$getChanceOfFireSpreadingDirectlyTo(class_1936 level, class_2338 pos) {
        if (level.method_8320(pos).method_11654(IgnitableBlock.LIT)) return 0;
        boolean hasFuel = level.method_8321(pos) instanceof AbstractOvenBE be
                && ((OvenFuelAccessor) be).btwo$getUnlitFuelBurnTime() > 0;
        return hasFuel ? 60 : 0;
    }

    /**
     * When level.field_9236 is true it only reports whether mortar would be accepted, changing
     * nothing; otherwise it sets mortarOnNextUpdate so the change is left to whatever reads that
     * flag, and it returns false when already mortared or no oven block entity exists.
     */
    public boolean btwr$onMortarApplied(net.minecraft.class_1937 level, net.minecraft.class_2338 pos) {
        boolean alreadyMortared = ((SmokerOvenBlock) (Object) this).isMortared();
        if (level.field_9236) {
            return !alreadyMortared;
        }
        if (alreadyMortared) {
            return false;
        }
        if (level.method_8321(pos) instanceof AbstractOvenBE oven) {
            oven.mortarOnNextUpdate = true;
            return true;
        }
        return false;
    }

}
