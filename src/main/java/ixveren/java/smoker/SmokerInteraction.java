package ixveren.java.smoker;

import ixveren.java.BetterThanWolvesTilling;
import ixveren.java.fuel.FuelValues;
import ixveren.java.mixin.selfsustainable.OvenFuelAccessor;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2487;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3419;
import net.minecraft.class_3965;
import net.minecraft.class_7923;

import org.btwr.self_sustainable.block.ModBlocks;
import org.btwr.self_sustainable.block.blocks.SmokerOvenBlock;
import org.btwr.self_sustainable.block.entity.AbstractOvenBE;
import org.btwr.self_sustainable.block.interfaces.IgnitableBlock;
import org.btwr.self_sustainable.item.interfaces.added.ItemAdded;
import org.btwr.self_sustainable.sound.ModSoundEvents;
import org.btwr.self_sustainable.tag.ModTags;

/**
 * The Smoker block has no use interaction of its own, so this pack supplies it:
 * food into the top part of a side face, fuel anywhere on a side face,
 * igniters to light, mortar to upgrade.
 */
public final class SmokerInteraction {

    /** Hit height within the block above which a click counts as the food slot. */
    private static final double PORTION_SPLIT = 0.375;

    private SmokerInteraction() {}

    /** Whether the first Smoker click of this run has been logged. */
    private static boolean sawOne;

    /**
     * Logs the first Smoker click once per run: facing, hit side and height,
     * held item, block entity class and tracked count.
     */
    private static void sawOne(class_2680 state, class_3965 hit, class_1799 held,
                               class_1937 level, class_2586 be) {
        // The flag is static and unsynchronised, so this logs once per run, not once per Smoker.
        if (sawOne) return;
        sawOne = true;

        // Height within the block is the hit y minus the block's y. A click at y=64.5 on a block
        // at y=64 gives 0.5, which is above 0.375, so it counts as the food slot.
        double portion = hit.method_17784().field_1351 - hit.method_17777().method_10264();
        BetterThanWolvesTilling.LOGGER.info(
                "[{}] Smoker clicked: facing={} hitSide={} hitY={} portion={} holding={} blockEntity={} tracked={}",
                "better-than-ocelots",
                state.method_11654(SmokerOvenBlock.FACING),
                hit.method_17780(),
                String.format("%.3f", portion),
                portion > PORTION_SPLIT ? "top/food" : "bottom/fuel",
                held.method_7960() ? "nothing" : held.method_7909(),
                be == null ? "NULL - the block entity is missing, which would explain everything"
                        : be.getClass().getSimpleName(),
                SmokerTracker.trackedCount(level));
    }

    /* ------------------------------------------------------------ registry */

    /** Event phase that runs before the default use handlers. */
    private static final class_2960 EARLY = class_2960.method_60655("better-than-ocelots", "smoker_early");

    /**
     * Registers the attachment, tracker, block entity fix and the event hooks.
     */
    public static void register() {
        SmokerAttachment.register();
        SmokerTracker.register();
        SmokerBlockEntityFix.apply();

        // Run the fix again once all registries are filled.
        ServerLifecycleEvents.SERVER_STARTING.register(server -> SmokerBlockEntityFix.apply());

        // The phase ordering puts EARLY ahead of the default phase, so this handler sees the click
        // before the default listeners.
        UseBlockCallback.EVENT.addPhaseOrdering(EARLY, Event.DEFAULT_PHASE);
        UseBlockCallback.EVENT.register(EARLY, SmokerInteraction::onUse);

        // A broken Smoker drops the food it was cooking.
        PlayerBlockBreakEvents.AFTER.register((level, player, pos, state, be) -> {
            // Uses the block entity passed by the event, since the block at pos is already gone.
            if (state.method_26204() instanceof SmokerOvenBlock) SmokerLogic.dropContents(level, pos, be);
        });

        BetterThanWolvesTilling.LOGGER.info(
                "[{}] Smoker interaction registered - self_sustainable's SmokerOvenBlock "
                        + "has no useItemOn or useWithoutItem at all, so this pack supplies the "
                        + "whole interaction: food in the top of the front face, fuel anywhere on "
                        + "it, igniters to light, mortar to upgrade.", "better-than-ocelots");
    }

    /* ------------------------------------------------------------ interact */

    private static class_1269 onUse(class_1657 player, class_1937 level, class_1268 hand,
                                    class_3965 hit) {
        class_2338 pos = hit.method_17777();
        class_2680 state = level.method_8320(pos);
        if (!(state.method_26204() instanceof SmokerOvenBlock smoker)) return class_1269.field_5811;

        class_1799 held = player.method_5998(hand);
        // This lookup only feeds the log. The interaction looks the block entity up again further
        // down.
        sawOne(state, hit, held, level, level.method_8321(pos));

        // Mortar works from anywhere on the block.
        if (!smoker.isMortared() && isMortar(held)) return mortar(level, pos, state, player, held);

        // Only side faces take food or fuel.
        if (hit.method_17780() == class_2350.field_11036 || hit.method_17780() == class_2350.field_11033) {
            return class_1269.field_5811;
        }
        // Without an oven block entity there is nothing to fill, so the click passes.
        if (!(level.method_8321(pos) instanceof AbstractOvenBE be)) return class_1269.field_5811;

        // Every side-face click tracks this block entity, whatever the outcome below.
        SmokerTracker.track(be, level);

        boolean top = hit.method_17784().field_1351 - pos.method_10264() > PORTION_SPLIT;
        // A filled food slot takes precedence over the held item. A top click empties it even when
        // holding food, fuel or an igniter.
        if (top && !SmokerLogic.cookStack(be).method_7960()) {
            // Clicking the food slot while it holds something takes it back out.
            if (!level.field_9236) giveBack(level, pos, player, be);
            return class_1269.field_5812;
        }

        if (held.method_7960()) return class_1269.field_5811;

        if (held.method_31573(ModTags.Items.DIRECT_IGNITERS)) {
            // When already lit, the click passes, so the igniter stays available to other
            // handlers.
            if (state.method_11654(IgnitableBlock.LIT)) return class_1269.field_5811;
            if (!level.field_9236 && be.attemptToLight()) {
                level.method_8396(null, pos, ModSoundEvents.OVEN_IGNITE, class_3419.field_15245, 1.0F, 1.0F);
            }
            return class_1269.field_5812;
        }

        if (top && SmokerLogic.isFood(level, held)) {
            if (!level.field_9236) {
                // Exactly one item goes in, and cook time restarts at zero so the new item does
                // not inherit progress. Creative players keep their stack.
                SmokerLogic.setCookStack(be, held.method_46651(1));
                ((OvenFuelAccessor) be).btwo$setCookTime(0);
                // Flag 2 sends the unchanged state to clients so they pick up the new slot
                // contents.
                level.method_8413(pos, state, state, 2);
                if (!player.method_31549().field_7477) held.method_7934(1);
            }
            return class_1269.field_5812;
        }

        // Anything else on a side face is offered as fuel, including food clicked below the split.
        return feedFuel(level, pos, state, player, be, held);
    }

    private static class_1269 feedFuel(class_1937 level, class_2338 pos, class_2680 state,
                                       class_1657 player, AbstractOvenBE be, class_1799 held) {
        if (!((ItemAdded) held.method_7909()).btwr$getCanBeFedDirectlyIntoBrickOven(held)) {
            return class_1269.field_5811;
        }

        // The client cannot know how many items the server accepts, so it claims success and
        // leaves consumption to the server.
        if (level.field_9236) return class_1269.field_5812;

        // Returns the number of items consumed; falls back to adding burn time
        // directly when the oven's own method takes nothing.
        int added = be.attemptToAddFuel(held);
        // The direct path is tried only when the oven's own method takes nothing.
        if (added <= 0) added = addFuelDirectly(be, held);
        if (added <= 0) return class_1269.field_5811;

        boolean lit = state.method_11654(IgnitableBlock.LIT);
        // The pitch is 2 × (difference of two random floats × 0.7 + 1). The difference lies in
        // -1..1, so the pitch ranges from 0.6 to 3.4.
        level.method_8396(null, pos,
                lit ? ModSoundEvents.OVEN_INSERT_FUEL_ACTIVE : ModSoundEvents.OVEN_INSERT_FUEL,
                class_3419.field_15245, 0.25F,
                2.0F * ((level.field_9229.method_43057() - level.field_9229.method_43057()) * 0.7F + 1.0F));

        // Only as many items are removed as the oven actually took.
        if (!player.method_31549().field_7477) held.method_7934(added);
        return class_1269.field_5812;
    }

    /**
     * Adds as many of the held items as fit into the unlit fuel, returning how
     * many were used. One item is always accepted while the fuel level is low.
     */
    private static int addFuelDirectly(AbstractOvenBE be, class_1799 held) {
        int burn = FuelValues.ovenTicks(held);
        if (burn <= 0) return 0;
        OvenFuelAccessor fuel = (OvenFuelAccessor) be;
        // 14200 is the oven's maximum total burn time
        int space = 14200 - (fuel.btwo$getUnlitFuelBurnTime() + fuel.btwo$getFuelBurnTime());
        if (space <= 0) return 0;
        // Only whole items count. With 3000 ticks of space and 800 ticks per item, count is 3.
        int count = space / burn;
        // When a single item overshoots the space but the visual fuel level is at most 2, one item
        // is still taken. The total can then end above 14200.
        if (count == 0 && be.getVisualFuelLevel() <= 2) count = 1;
        if (count <= 0) return 0;
        // Never more than the stack holds.
        count = Math.min(count, held.method_7947());
        // This adds to unlit fuel only. It reaches the burning fuel when the tick moves it over.
        fuel.btwo$setUnlitFuelBurnTime(fuel.btwo$getUnlitFuelBurnTime() + burn * count);
        be.method_5431();
        return count;
    }

    /** Hands the cook slot's contents to the player, dropping them if they do not fit. */
    private static void giveBack(class_1937 level, class_2338 pos, class_1657 player, AbstractOvenBE be) {
        // Copied before the slot is cleared, so the stack handed out is independent of the slot.
        class_1799 cooking = SmokerLogic.cookStack(be).method_7972();
        SmokerLogic.setCookStack(be, class_1799.field_8037);
        ((OvenFuelAccessor) be).btwo$setCookTime(0);

        class_2680 state = level.method_8320(pos);
        level.method_8413(pos, state, state, 2);

        // Whatever the inventory does not take is dropped at the Smoker.
        if (!player.method_31548().method_7394(cooking)) {
            class_2248.method_9577(level, pos, cooking);
        }
    }

    /* -------------------------------------------------------------- mortar */

    private static boolean isMortar(class_1799 stack) {
        // Fully qualified because this ModTags is a different class from the imported one.
        return stack.method_31573(org.btwr.tough_environment.tag.ModTags.Items.MORTARING_ITEMS)
                || stack.method_31574(class_1802.field_8696);
    }

    /**
     * Replaces the Smoker with its mortared block, keeping facing, lit state,
     * fuel level and the block entity's data, and consumes one mortar item.
     */
    private static class_1269 mortar(class_1937 level, class_2338 pos, class_2680 state,
                                     class_1657 player, class_1799 held) {
        // The client only reports success. The block swap and the mortar consumption happen on the
        // server.
        if (level.field_9236) return class_1269.field_5812;

        class_2586 old = level.method_8321(pos);
        // Saved before the swap, because setting the new state replaces the old block entity.
        class_2487 saved = old == null ? null : old.method_38244(level.method_30349());

        class_2680 mortared = ModBlocks.SMOKER_BRICK_MORTARED.method_9564()
                .method_11657(SmokerOvenBlock.FACING, state.method_11654(SmokerOvenBlock.FACING))
                .method_11657(IgnitableBlock.LIT, state.method_11654(IgnitableBlock.LIT))
                .method_11657(SmokerOvenBlock.FUEL_LEVEL, state.method_11654(SmokerOvenBlock.FUEL_LEVEL));
        level.method_8652(pos, mortared, 3);

        class_2586 fresh = level.method_8321(pos);
        if (saved != null && fresh != null) {
            // The id is rewritten to the new block entity's type so the loaded data matches the
            // entity it goes into.
            saved.method_10582("id", class_7923.field_41181.method_10221(fresh.method_11017()).toString());
            fresh.method_58690(saved, level.method_30349());
            fresh.method_5431();
        }

        level.method_8396(null, pos, ModSoundEvents.OVEN_MORTAR, class_3419.field_15245, 1.0F, 1.0F);
        if (!player.method_31549().field_7477) held.method_7934(1);
        return class_1269.field_5812;
    }
}
