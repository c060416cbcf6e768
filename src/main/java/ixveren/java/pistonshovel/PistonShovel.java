package ixveren.java.pistonshovel;

import ixveren.java.BetterThanWolvesTilling;
import ixveren.java.sparse.SparseGrass;

import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1542;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2378;
import net.minecraft.class_2498;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3620;
import net.minecraft.class_4970;
import net.minecraft.class_6862;
import net.minecraft.class_7706;
import net.minecraft.class_7923;

/**
 * The Piston Shovel: a block that, when a piston pushes it into a mineable block,
 * scoops that block out instead of pushing it.
 *
 * <p>The scan looks up to {@value #MAX_PUSH_LENGTH} blocks along the facing axis.
 */
public final class PistonShovel {

    private PistonShovel() {
    }

    /**
     * Which blocks the scoop will mine, from the
     * {@code better-than-ocelots:piston_shovel_mineable} block tag.
     */
    public static final class_6862<class_2248> MINEABLE = class_6862.method_40092(
            class_7923.field_41175.method_30517(),
            class_2960.method_60655("better-than-ocelots", "piston_shovel_mineable"));

    /** The farthest the shove will look for a target block along the axis. */
    private static final int MAX_PUSH_LENGTH = 12;

    public static PistonShovelBlock BLOCK;

    public static void register() {
        // The block must be registered first, because the block item below refers to BLOCK.
        BLOCK = class_2378.method_10230(class_7923.field_41175, id("piston_shovel"), new PistonShovelBlock(
                class_4970.class_2251.method_9637()
                        .method_31710(class_3620.field_16005)
                        .method_9629(3.0F, 6.0F)
                        .method_9626(class_2498.field_11533)
                        .method_29292()
                        .method_22488()
        ));

        // The block item shares the block's id.
        class_2378.method_10230(class_7923.field_41178, id("piston_shovel"),
                new class_1747(BLOCK, new class_1792.class_1793()));

        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40198)
                .register(entries -> entries.method_45421(BLOCK));

        BetterThanWolvesTilling.LOGGER.info("[{}] Piston Shovel registered.",
                "better-than-ocelots");
    }

    /**
     * Walk outward from the block in front of the piston until air. The first
     * mineable block directly after a shovel block is dug out; only that one
     * block is mined.
     */
    public static void scoopAhead(class_1937 world, class_2338 pistonPos, class_2350 facing) {
        // Null until register() has run, and scoopAhead() does nothing in that case.
        if (BLOCK == null) {
            return;
        }
        class_2338 pos = pistonPos.method_10093(facing);
        class_2680 prev = null;
        // Inclusive bound, so up to 13 positions are checked. A run of that length with no air in
        // it scoops nothing.
        for (int i = 0; i <= MAX_PUSH_LENGTH; i++) {
            class_2680 state = world.method_8320(pos);
            if (state.method_26215()) {
                return; // open run -> a normal piston push, not a scoop
            }
            // Only a mineable block directly after a shovel block is mined; the scan ends at the
            // first such pair.
            if (prev != null && prev.method_27852(BLOCK) && state.method_26164(MINEABLE)) {
                mine(world, pos, state);
                return;
            }
            prev = state;
            pos = pos.method_10093(facing);
        }
    }

    private static void mine(class_1937 world, class_2338 pos, class_2680 state) {
        class_2338 above = pos.method_10084();
        // The drop spawns in the block above, so nothing is mined unless that space is air.
        if (!world.method_8320(above).method_26215()) {
            return;
        }
        // The event and the dropped item come only from the side where method_8608 is false; the
        // block is cleared on both sides.
        if (!world.method_8608()) {
            // 2001: block break particles and sound
            world.method_20290(2001, pos, class_2248.method_9507(state));
        }
        world.method_8652(pos, class_2246.field_10124.method_9564(), 3);
        if (world.method_8608()) {
            return;
        }
        class_1799 drop = new class_1799(dropFor(state));
        // A block with no item form gives an empty stack, and then nothing is spawned.
        if (!drop.method_7960()) {
            // Spawns centred over the block, a quarter block up, moving up at 0.15.
            class_1542 item = new class_1542(world, above.method_10263() + 0.5, above.method_10264() + 0.25,
                    above.method_10260() + 0.5, drop);
            item.method_18800(0.0, 0.15, 0.0);
            item.method_6988();
            world.method_8649(item);
        }
    }

    private static class_1792 dropFor(class_2680 state) {
        // Sparse grass -> loose dirt (or plain dirt if unavailable). Everything else drops itself.
        if (SparseGrass.isSparseGrass(state)) {
            class_2248 loose = SparseGrass.looseDirt();
            // Plain dirt is the fallback when no loose dirt block is available.
            return loose != null ? loose.method_8389() : class_2246.field_10566.method_8389();
        }
        return state.method_26204().method_8389();
    }

    private static class_2960 id(String path) {
        return class_2960.method_60655("better-than-ocelots", path);
    }
}
