package ixveren.java.smoker;

import ixveren.java.BetterThanWolvesTilling;
import ixveren.java.mixin.selfsustainable.OvenFuelAccessor;

import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_9334;
import net.minecraft.class_9696;

import org.btwr.self_sustainable.block.ModBlocks;
import org.btwr.self_sustainable.block.blocks.SmokerOvenBlock;
import org.btwr.self_sustainable.block.entity.AbstractOvenBE;
import org.btwr.self_sustainable.block.interfaces.IgnitableBlock;
import org.btwr.self_sustainable.recipe.cooking.OvenCookingRecipe;

/**
 * The Smoker's server-side tick: fuel burning, cooking of food through the
 * oven cooking recipes, smoke particles and block state updates. The cook
 * slot is a data attachment, see {@link SmokerAttachment}.
 */
public final class SmokerLogic {

    private SmokerLogic() {}

    /** Ticks between smoke particles while burning. */
    private static final int SMOKE_INTERVAL = 20;

    /** The oven's maximum total burn time. */
    private static final int MAX_FUEL = 14_200;

    /**
     * Set by the first announceOnce call. Because it is static, the announcement happens once per
     * run.
     */
    private static boolean announced;

    /**
     * The game time each block entity last ticked at, so a Smoker ticked more
     * than once in the same game tick only runs once.
     */
    private static final Map<class_2586, Long> LAST_TICK = new WeakHashMap<>();

    public static void tick(AbstractOvenBE be) {
        class_1937 level = be.method_10997();
        if (level == null || level.field_9236) return;
        long now = level.method_8510();
        // The map is static and a WeakHashMap is not thread-safe, so access is locked. Weak keys
        // let removed block entities be collected.
        synchronized (LAST_TICK) {
            Long last = LAST_TICK.get(be);
            // A second call in the same game tick returns before fuel or cook time change, so two
            // tick paths cannot double the speed.
            if (last != null && last == now) return;
            LAST_TICK.put(be, now);
        }
        OvenFuelAccessor fuel = (OvenFuelAccessor) be;
        class_2338 pos = be.method_11016();
        class_2680 state = level.method_8320(pos);
        // Only Smoker blocks are driven here. Other oven block entities are left alone.
        if (!(state.method_26204() instanceof SmokerOvenBlock)) return;

        boolean wasBurning = fuel.btwo$getFuelBurnTime() > 0;
        boolean dirty = false;

        // Burning time drops only when it is above zero, so this step never takes it negative.
        if (wasBurning) fuel.btwo$setFuelBurnTime(fuel.btwo$getFuelBurnTime() - 1);

        // While burning, or when asked to light, unlit fuel moves into the burning fuel.
        boolean lightOnNextUpdate = fuel.btwo$getLightOnNextUpdate();
        if (wasBurning || lightOnNextUpdate) {
            // All unlit fuel moves over at once. A burning Smoker fed 1600 ticks adds all 1600 to
            // its burning time on the next tick.
            fuel.btwo$setFuelBurnTime(fuel.btwo$getFuelBurnTime() + fuel.btwo$getUnlitFuelBurnTime());
            fuel.btwo$setUnlitFuelBurnTime(0);
            fuel.btwo$setLightOnNextUpdate(false);
        }

        boolean burning = fuel.btwo$getFuelBurnTime() > 0;
        class_1799 cookStack = cookStack(be);

        if (burning && canCook(level, cookStack)) {
            if (fuel.btwo$getCookTime() == 0) {
                // The total is set only when a cook starts. 800 ticks are 40 s at 20 ticks per
                // second, matching the figure in announceOnce.
                fuel.btwo$setCookTimeTotal(800);
            }
            fuel.btwo$setCookTime(fuel.btwo$getCookTime() + 1);

            if (fuel.btwo$getCookTime() >= fuel.btwo$getCookTimeTotal()) {
                fuel.btwo$setCookTime(0);
                // The result stays in the slot. It cooks again only if it too has a food component
                // and a matching recipe with a non-empty result.
                setCookStack(be, resultFor(level, cookStack));
                level.method_8413(pos, state, state, 2);
                dirty = true;
            }
        } else if (fuel.btwo$getCookTime() != 0) {
            // Losing fuel or a cookable item resets progress to zero. Partial cooking is not kept.
            fuel.btwo$setCookTime(0);
            dirty = true;
        }

        // Smoke out of the top while burning.
        if (burning && level.method_8510() % SMOKE_INTERVAL == 0
                && level instanceof class_3218 server) {
            server.method_14199(class_2398.field_17430,
                    pos.method_10263() + 0.5, pos.method_10264() + 1.05, pos.method_10260() + 0.5,
                    1, 0.1, 0.0, 0.1, 0.005);
        }

        // Only rewrite the block state when something it shows has changed.
        if (be.mortarOnNextUpdate
                || wasBurning != burning
                || visualFuelLevel(fuel) != state.method_11654(SmokerOvenBlock.FUEL_LEVEL)
                || burning != state.method_11654(IgnitableBlock.LIT)) {
            // A pending mortar upgrade forces this write even when nothing visible changed.
            updateBlockState(level, pos, state, burning, fuel, be);
            dirty = true;
        }

        if (dirty) be.method_5431();
    }

    /* ------------------------------------------------------------ cooking */

    /**
     * Real food only: the stack must have a food component and an oven
     * cooking recipe must match it.
     */
    public static boolean isFood(class_1937 level, class_1799 stack) {
        if (stack == null || stack.method_7960()) return false;
        if (stack.method_57824(class_9334.field_50075) == null) return false;
        return level.method_8433()
                .method_8132(OvenCookingRecipe.Type.INSTANCE, new class_9696(stack), level)
                .isPresent();
    }

    private static boolean canCook(class_1937 level, class_1799 stack) {
        // A recipe match alone is not enough. Its result must also be non-empty.
        return isFood(level, stack) && !resultFor(level, stack).method_7960();
    }

    private static class_1799 resultFor(class_1937 level, class_1799 stack) {
        return level.method_8433()
                .method_8132(OvenCookingRecipe.Type.INSTANCE, new class_9696(stack), level)
                .map(holder -> holder.comp_1933().method_59982(new class_9696(stack), level.method_30349()))
                .orElse(class_1799.field_8037);
    }

    /* ------------------------------------------------- fuel granularity */

    /**
     * Total fuel scaled to the 0..8 fuel level: 0 when empty, otherwise
     * clamped to 1..8.
     */
    public static int visualFuelLevel(OvenFuelAccessor fuel) {
        int total = fuel.btwo$getUnlitFuelBurnTime() + fuel.btwo$getFuelBurnTime();
        if (total <= 0) return 0;
        // Integer division. 7100 ticks gives 7100 × 8 / 14200 = 4, and 100 ticks gives 0, which is
        // raised to 1 so any fuel shows. Totals above the maximum clamp to 8.
        return Math.max(1, Math.min(8, total * 8 / MAX_FUEL));
    }

    /**
     * Writes facing, lit state and fuel level to the plain or mortared Smoker
     * block, and completes a pending mortar upgrade.
     */
    private static void updateBlockState(class_1937 level, class_2338 pos, class_2680 state,
                                         boolean lit, OvenFuelAccessor fuel, AbstractOvenBE be) {
        // Keep the mortared block if it is already mortared or an upgrade is pending.
        boolean mortared = be.mortarOnNextUpdate
                || (state.method_26204() instanceof SmokerOvenBlock smoker && smoker.isMortared());
        class_2248 block = mortared ? ModBlocks.SMOKER_BRICK_MORTARED : ModBlocks.SMOKER_BRICK;

        class_2680 updated = block.method_9564()
                .method_11657(SmokerOvenBlock.FACING, state.method_11654(SmokerOvenBlock.FACING))
                .method_11657(IgnitableBlock.LIT, lit)
                .method_11657(SmokerOvenBlock.FUEL_LEVEL, visualFuelLevel(fuel));
        // Block states are shared instances, so == detects an unchanged state.
        if (updated == state) return;

        // Flag 3 also notifies neighbours, unlike the flag-2 syncs elsewhere.
        level.method_8652(pos, updated, 3);
        if (be.mortarOnNextUpdate) {
            be.mortarOnNextUpdate = false;
            BetterThanWolvesTilling.LOGGER.info(
                    "[{}] Smoker at {} mortared -> {}.", "better-than-ocelots", pos,
                    level.method_8320(pos).method_26204());
        }
    }

    /* ------------------------------------------------------- cook slot */

    /** Reads the cook slot, creating the attachment if it is absent. */
    public static class_1799 cookStack(class_2586 be) {
        class_1799 stack = be.getAttachedOrCreate(SmokerAttachment.COOK);
        return stack == null ? class_1799.field_8037 : stack;
    }

    public static void setCookStack(class_2586 be, class_1799 stack) {
        // Null is stored as the empty stack, so this setter never leaves null in the slot.
        be.setAttached(SmokerAttachment.COOK, stack == null ? class_1799.field_8037 : stack);
        be.method_5431();
    }

    /**
     * Reads the cook slot without creating the attachment; safe with a null
     * block entity.
     */
    public static class_1799 cookStackView(class_2586 be) {
        // Unlike cookStack, reading here never creates the attachment.
        class_1799 stack = be == null ? null : be.getAttached(SmokerAttachment.COOK);
        return stack == null ? class_1799.field_8037 : stack;
    }

    /** Drops what a broken Smoker was cooking. */
    public static void dropContents(class_1937 level, class_2338 pos, class_2586 be) {
        // Server only. A null block entity has no slot to drop.
        if (level.field_9236 || be == null) return;
        class_1799 cooking = cookStack(be);
        if (!cooking.method_7960()) {
            class_2248.method_9577(level, pos, cooking.method_7972());
            // The slot is cleared after the drop, so the same item cannot be dropped twice.
            setCookStack(be, class_1799.field_8037);
        }
    }

    public static void announceOnce(String via) {
        if (announced) return;
        announced = true;
        BetterThanWolvesTilling.LOGGER.info("[{}] Smoker tick path in use: {}", "better-than-ocelots", via);
        // The 40 s figure corresponds to the 800-tick cook total set in tick.
        BetterThanWolvesTilling.LOGGER.info(
                "[{}] Smoker is alive - self_sustainable ships it with an empty tick() "
                        + "and no interaction; this pack drives it. Food only, {}s per cook "
                        + "(the oven's {}s halved), smoke out of the top.",
                "better-than-ocelots", 40, 80);
    }
}
