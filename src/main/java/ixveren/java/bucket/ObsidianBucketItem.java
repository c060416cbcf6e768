/*
 * Extends the vanilla bucket so one class serves the empty bucket and every filled Obsidian
 * bucket, told apart only by the fluid it was built with. Using it raycasts from the player and
 * checks that the player may change the hit block and place on its face. It then hands off to
 * pickUpFluid for the empty bucket or to placeFluid for a filled one. The filled and empty stacks
 * it hands out come from the ObsidianBuckets fields, so those must be registered before any bucket
 * is used.
 */
package ixveren.java.bucket;

import ixveren.java.smelter.SoulLavaFluid;

import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1657;
import net.minecraft.class_174;
import net.minecraft.class_1755;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2263;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_239;
import net.minecraft.class_2402;
import net.minecraft.class_2404;
import net.minecraft.class_2680;
import net.minecraft.class_2741;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3468;
import net.minecraft.class_3610;
import net.minecraft.class_3611;
import net.minecraft.class_3612;
import net.minecraft.class_3959;
import net.minecraft.class_3965;
import net.minecraft.class_5328;
import net.minecraft.class_5712;

/** An Obsidian bucket: empty, or holding water, lava or soul lava. */
public class ObsidianBucketItem extends class_1755 {

    /**
     * The fluid this bucket holds; the empty fluid marks the empty bucket, and every branch in
     * method_7836 is chosen by comparing against it.
     */
    private final class_3611 fluid;

    public ObsidianBucketItem(class_3611 fluid, class_1792.class_1793 settings) {
        super(fluid, settings);
        this.fluid = fluid;
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 player, class_1268 hand) {
        class_1799 stack = player.method_5998(hand);

        // Only the empty bucket targets fluid sources.
        class_3959.class_242 fluidMode = this.fluid == class_3612.field_15906
                ? class_3959.class_242.field_1345
                : class_3959.class_242.field_1348;
        // Source-only handling lets the ray stop on fluid source blocks so they can be scooped,
        // while a filled bucket's ray ignores fluids and hits the solid block behind them;
        // anything other than a block hit passes so other uses of the item can run.
        class_3965 hit = method_7872(world, player, fluidMode);
        if (hit.method_17783() != class_239.class_240.field_1332) {
            return class_1271.method_22430(stack);
        }

        class_2338 pos = hit.method_17777();
        class_2350 face = hit.method_17780();
        // The neighbour on the hit face is where a filled bucket normally releases its fluid, e.g.
        // clicking the top face of a block at y=64 gives the block at y=65.
        class_2338 beside = pos.method_10093(face);
        // A player who may not edit the hit block or place on that face gets a failure rather than
        // a pass, so the use ends here with the stack unchanged.
        if (!world.method_8505(player, pos) || !player.method_7343(beside, face, stack)) {
            return class_1271.method_22431(stack);
        }

        if (this.fluid == class_3612.field_15906) {
            return pickUpFluid(world, player, hand, stack, hit, pos);
        }
        return placeFluid(world, player, hand, stack, hit, pos, beside);
    }

    /** Empty bucket: scoop up a water, lava or soul lava source. */
    private class_1271<class_1799> pickUpFluid(class_1937 world, class_1657 player, class_1268 hand,
                                               class_1799 stack, class_3965 hit, class_2338 pos) {
        class_2680 state = world.method_8320(pos);
        class_3610 fluidState = world.method_8316(pos);

        // A Soul Lava source is matched by identity before the water/lava check below.
        if (fluidState.method_15771()
                && SoulLavaFluid.SOURCE != null
                && fluidState.method_15772() == SoulLavaFluid.SOURCE
                && ObsidianBuckets.SOUL_LAVA != null) {
            // Soul lava is cleared by writing air directly, without asking the block to drain
            // itself, so no block-specific drain sound or logic runs on this path.
            world.method_8652(pos, class_2246.field_10124.method_9564(), 11);
            class_1799 filled = new class_1799(ObsidianBuckets.SOUL_LAVA);
            player.method_7259(class_3468.field_15372.method_14956(this));
            player.method_5783(class_3417.field_15202, 1.0F, 1.0F);
            world.method_33596(player, class_5712.field_28167, pos);
            if (!world.method_8608() && player instanceof class_3222 serverPlayer) {
                class_174.field_1208.method_8932(serverPlayer, filled);
            }
            // The exchange swaps one empty bucket for the filled one, putting it into the
            // inventory when the held stack had more than one.
            return class_1271.method_29237(class_5328.method_30012(stack, player, filled),
                    world.method_8608());
        }

        // Only a still water or lava source in a drainable block can be picked up.
        class_1792 held = fluidState.method_15771() && fluidState.method_39360(class_3612.field_15910)
                ? ObsidianBuckets.WATER
                : fluidState.method_15771() && fluidState.method_39360(class_3612.field_15908)
                ? ObsidianBuckets.LAVA : null;
        // Flowing fluid, or a source inside a block that can't be drained, fails and leaves the
        // bucket empty.
        if (held == null || !(state.method_26204() instanceof class_2263 fillable)) {
            return class_1271.method_22431(stack);
        }
        // The block's own drain call does the removal and must return a non-empty stack; that
        // stack is only a success check, and the matching Obsidian bucket is given instead of it.
        class_1799 filled = fillable.method_9700(player, world, pos, state);
        if (filled.method_7960()) {
            return class_1271.method_22431(stack);
        }

        // Runs after the drain so that a source the block's drain left in place is still removed.
        drainIfStillThere(world, pos, fluidState);

        class_1799 result = new class_1799(held);
        player.method_7259(class_3468.field_15372.method_14956(this));
        fillable.method_32351().ifPresent(sound -> player.method_5783(sound, 1.0F, 1.0F));
        world.method_33596(player, class_5712.field_28167, pos);
        class_1799 exchanged = class_5328.method_30012(stack, player, result);
        if (!world.method_8608() && player instanceof class_3222 serverPlayer) {
            class_174.field_1208.method_8932(serverPlayer, result);
        }
        return class_1271.method_29237(exchanged, world.method_8608());
    }

    /**
     * Filled bucket: release contents into the world like a vanilla fluid
     * bucket (water fills a fluid-fillable block that was hit directly).
     */
    private class_1271<class_1799> placeFluid(class_1937 world, class_1657 player, class_1268 hand,
                                              class_1799 stack, class_3965 hit, class_2338 pos,
                                              class_2338 beside) {
        class_2680 state = world.method_8320(pos);
        // Water goes straight into a fluid-fillable block that was clicked, such as a
        // waterloggable one; any other fluid, or any other block, places into the neighbour on the
        // hit face.
        class_2338 target = state.method_26204() instanceof class_2402 && this.fluid == class_3612.field_15910
                ? pos : beside;

        // The inherited placement does the actual placing and returns false when the fluid can't
        // go at target, in which case the bucket keeps its contents.
        if (!method_7731(player, world, target, hit)) {
            return class_1271.method_22431(stack);
        }
        // Reached only after a successful placement, so the emptied hook and the placed-block
        // criterion never fire for a bucket that failed to place.
        method_7728(player, world, stack, target);
        if (player instanceof class_3222 serverPlayer) {
            class_174.field_1191.method_23889(serverPlayer, target, stack);
        }
        player.method_7259(class_3468.field_15372.method_14956(this));

        // Replace with empty bucket (creative players keep theirs).
        class_1799 result = player.method_56992() ? stack : new class_1799(ObsidianBuckets.EMPTY);
        return class_1271.method_29237(class_5328.method_30012(stack, player, result), world.method_8608());
    }

    /**
     * If the picked-up source is still there, removes it: a fluid block becomes
     * air, a waterlogged block just has its waterlogging switched off.
     */
    private static void drainIfStillThere(class_1937 world, class_2338 pos, class_3610 picked) {
        class_3610 now = world.method_8316(pos);
        // Stops unless a source of the same fluid is still at pos; method_15780 compares fluid
        // types, so the still and flowing forms of one fluid count as a match.
        if (!now.method_15771() || !now.method_15772().method_15780(picked.method_15772())) {
            return;
        }
        class_2680 state = world.method_8320(pos);
        if (state.method_26204() instanceof class_2404) {
            world.method_8652(pos, class_2246.field_10124.method_9564(), 11);
        } else if (state.method_28498(class_2741.field_12508)) {
            // A block that still holds a source but is neither a fluid block nor waterlogged is
            // left unchanged.
            world.method_8652(pos, state.method_11657(class_2741.field_12508, false), 3);
        }
    }
}
