package ixveren.java.bloodwood;

import ixveren.java.BetterThanWolvesTilling;

import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1542;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2397;
import net.minecraft.class_2465;
import net.minecraft.class_2473;
import net.minecraft.class_2680;
import net.minecraft.class_2746;
import net.minecraft.class_2769;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3965;
import net.minecraft.class_5819;
import net.minecraft.class_7923;

/**
 * The Blood Wood tree.
 * <ul>
 *   <li>Burning Blood Wood leaves occasionally drops a sapling, which plants itself
 *       when lying on Soul Sand, Soul Soil or a Soul Sand Planter.</li>
 *   <li>On random ticks a growing log places branch logs (surrounded by leaves) next
 *       to itself, and flags itself as unable to grow once no branch fits.</li>
 * </ul>
 * It also lets a Soul Urn used on a sapling grow it like bone meal.
 */
public final class BloodWoodTree {

    private BloodWoodTree() {
    }

    /**
     * Ids are resolved through the registry on each lookup rather than cached. An id that isn't
     * registered resolves to the default entry, and every caller compares against that default.
     */
    private static final class_2960 LOG_ID = bwt("blood_wood_log");
    private static final class_2960 LEAVES_ID = bwt("blood_wood_leaves");
    private static final class_2960 SAPLING_ID = bwt("blood_wood_sapling");
    private static final class_2960 SOUL_URN_ID = bwt("soul_urn");

    /** 1-in-N chance that a burnt leaf block drops a sapling. */
    private static final int BURN_SEED_CHANCE = 8;

    /** 1-in-N chance, per call of {@link #growBranch}, that growth is attempted. */
    private static final int BRANCH_GROWTH_CHANCE = 10;

    /** A branch won't place where more than this many Blood Wood Logs are beside it. */
    private static final int MAX_LOG_NEIGHBOUR_COUNT = 3;

    /** Registers the Soul Urn use callback. */
    public static void register() {
        UseBlockCallback.EVENT.register(BloodWoodTree::onSoulUrnUse);
        BetterThanWolvesTilling.LOGGER.info("[{}] Blood Wood tree behaviour registered.", "better-than-ocelots");
    }

    // -- Lookups ------------------------------------------------------------

    /** Whether {@code state} is the Blood Wood Log. */
    public static boolean isLog(class_2680 state) {
        return matches(state, LOG_ID);
    }

    /** Whether {@code state} is the Blood Wood Leaves. */
    public static boolean isLeaves(class_2680 state) {
        return matches(state, LEAVES_ID);
    }

    /** The Blood Wood Sapling item, or {@code null} if it isn't registered. */
    public static class_1792 saplingItem() {
        class_1792 item = class_7923.field_41178.method_10223(SAPLING_ID);
        return item == class_1802.field_8162 ? null : item;
    }

    /** The Blood Wood Sapling block, or {@code null} if it isn't registered. */
    public static class_2248 saplingBlock() {
        class_2248 block = class_7923.field_41175.method_10223(SAPLING_ID);
        return block == class_2246.field_10124 ? null : block;
    }

    /**
     * Without the default-block check, an unregistered id would match every state of that default
     * block.
     */
    private static boolean matches(class_2680 state, class_2960 id) {
        class_2248 block = class_7923.field_41175.method_10223(id);
        return block != class_2246.field_10124 && state.method_27852(block);
    }

    // -- Planting -----------------------------------------------------------

    /**
     * Whether a sapling may be planted directly on {@code below}: Soul Sand, Soul
     * Soil or a Soul Sand Planter.
     */
    public static boolean isPlantableOn(class_2680 below) {
        return below.method_27852(class_2246.field_10114)
                || below.method_27852(class_2246.field_22090)
                || matches(below, bwt("soul_sand_planter"));
    }

    // -- Growth -------------------------------------------------------------

    /**
     * Random-tick growth: occasionally places a branch log next to {@code pos}.
     * When no branch can be placed anywhere around it, the block flags itself
     * with {@code can_grow = false}.
     */
    public static void growBranch(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
        // Dimensions without this property never grow the tree.
        if (!world.method_8597().comp_644()) {
            // setCanGrow writes only when the value differs, so after the first tick in such a
            // dimension this costs no world write.
            setCanGrow(world, pos, state, false);
            return;
        }

        // Roughly one call in 10 gets past here. The other nine return without touching can_grow.
        if (random.method_43048(BRANCH_GROWTH_CHANCE) != 0) {
            return;
        }

        // Try random growth directions first (upward is weighted double).
        class_2350[] preferred = {
                class_2350.field_11036, class_2350.field_11036, class_2350.field_11043,
                class_2350.field_11035, class_2350.field_11034, class_2350.field_11039
        };
        // Six draws with replacement, so a direction may be tried twice while another is skipped.
        // Up fills 2 of 6 slots, giving 1 in 3 per draw against 1 in 6 for each other direction.
        for (int attempt = 0; attempt < preferred.length; attempt++) {
            class_2350 dir = preferred[random.method_43048(preferred.length)];
            if (tryPlaceBranch(world, pos.method_10093(dir), dir)) {
                return;
            }
        }

        // These are the same five directions, each checked once with no randomness. can_grow is
        // cleared only when none of them can take a branch.
        class_2350[] all = {
                class_2350.field_11036, class_2350.field_11043, class_2350.field_11035,
                class_2350.field_11034, class_2350.field_11039
        };
        for (class_2350 dir : all) {
            if (canPlaceBranchAt(world, pos.method_10093(dir))) {
                return; // a branch is possible here; retry next tick
            }
        }

        // Nowhere left to grow: flag the block as unable to grow.
        setCanGrow(world, pos, state, false);
    }

    /** Whether a branch log may be placed at {@code target}. */
    private static boolean canPlaceBranchAt(class_3218 world, class_2338 target) {
        if (world.method_31606(target)) {
            return false; // outside the world's height limits
        }
        class_2680 existing = world.method_8320(target);
        // Leaves and fire count as open, so a branch may grow into existing foliage.
        boolean open = existing.method_26215() || isLeaves(existing) || existing.method_27852(class_2246.field_10036);
        if (!open) {
            return false;
        }

        // Count the Blood Wood Logs on the six faces of the target spot and
        // refuse the branch when there are too many.
        int neighbouringLogs = 0;
        // When the growing block is a Blood Wood Log, it is one of these neighbours, so a fresh
        // branch already starts at 1.
        for (class_2350 adjacent : class_2350.values()) {
            if (isLog(world.method_8320(target.method_10093(adjacent)))) {
                // With a limit of 3, a fourth neighbouring log rejects the spot. Exactly three is
                // still allowed.
                if (++neighbouringLogs > MAX_LOG_NEIGHBOUR_COUNT) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Tries to place one branch log at {@code target}, aligned with
     * {@code direction} and flagged {@code can_grow = true}. Returns whether it grew.
     */
    private static boolean tryPlaceBranch(class_3218 world, class_2338 target, class_2350 direction) {
        if (!canPlaceBranchAt(world, target)) {
            return false;
        }

        // Leaves are looked up here but checked only later, so a missing leaves block still lets
        // the log grow bare.
        class_2248 log = class_7923.field_41175.method_10223(LOG_ID);
        class_2248 leaves = class_7923.field_41175.method_10223(LEAVES_ID);
        if (log == class_2246.field_10124) {
            return false;
        }

        class_2680 branch = log.method_9564();
        // The axis is set only when the block carries the standard axis property under that name.
        // Otherwise the default orientation is kept.
        class_2769<?> axisProp = property(branch, "axis");
        if (axisProp == class_2465.field_11459) {
            branch = branch.method_11657(class_2465.field_11459, direction.method_10166());
        }
        // The new branch starts with can_grow = true, unlike a block that has run out of room.
        branch = withCanGrow(branch, true);
        world.method_8501(target, branch);

        // Surround the new log with leaves wherever there is air or fire. Leaves
        // are placed non-persistent so they can decay.
        if (leaves != class_2246.field_10124) {
            for (class_2350 adjacent : class_2350.values()) {
                class_2338 leafPos = target.method_10093(adjacent);
                if (world.method_31606(leafPos)) {
                    continue;
                }
                class_2680 there = world.method_8320(leafPos);
                // Unlike canPlaceBranchAt, existing leaves are left in place here, and no other
                // block is replaced.
                boolean open = there.method_26215() || there.method_27852(class_2246.field_10036);
                if (open) {
                    class_2680 leaf = leaves.method_9564();
                    class_2769<?> persistent = property(leaf, "persistent");
                    // Only the standard persistent property is set. A different property with the
                    // same name leaves the default state as is.
                    if (persistent == class_2397.field_11200) {
                        leaf = leaf.method_11657(class_2397.field_11200, false);
                    }
                    world.method_8501(leafPos, leaf);
                }
            }
        }
        return true;
    }

    // -- can_grow plumbing --------------------------------------------------

    /** The {@code can_grow} property of {@code state}, or {@code null} if absent. */
    private static class_2746 canGrowProperty(class_2680 state) {
        class_2769<?> prop = property(state, "can_grow");
        // A can_grow property of any non-boolean type is treated as absent.
        return prop instanceof class_2746 b ? b : null;
    }

    private static class_2769<?> property(class_2680 state, String name) {
        return state.method_26204().method_9595().method_11663(name);
    }

    /** {@code state} with {@code can_grow} set to {@code value} (no-op if absent). */
    private static class_2680 withCanGrow(class_2680 state, boolean value) {
        class_2746 prop = canGrowProperty(state);
        return prop == null ? state : state.method_11657(prop, value);
    }

    /** Writes {@code can_grow = value} at {@code pos}, but only if it's currently different in {@code state}. */
    private static void setCanGrow(class_3218 world, class_2338 pos, class_2680 state, boolean value) {
        class_2746 prop = canGrowProperty(state);
        if (prop == null || state.method_11654(prop) == value) {
            return; // absent or already flagged
        }
        // The write is based on the passed state, not a fresh read from the world.
        world.method_8652(pos, state.method_11657(prop, value), 2);
    }

    // -- Drops --------------------------------------------------------------

    /**
     * Called for a burnt block. If it was Blood Wood leaves, occasionally drops
     * a sapling item at its position.
     */
    public static void onLeavesBurnt(class_1937 world, class_2338 pos, class_2680 state) {
        // Client worlds return early, so the drop and its random roll happen only on the server.
        if (world.method_8608() || !isLeaves(state)) {
            return;
        }
        class_1792 sapling = saplingItem();
        // A missing sapling returns before the roll, so no random value is used. Otherwise 1 in 8
        // burnt leaf blocks drop one sapling.
        if (sapling == null || world.method_8409().method_43048(BURN_SEED_CHANCE) != 0) {
            return;
        }
        // The sapling spawns at the centre of the burnt block.
        class_1542 drop = new class_1542(world,
                pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5,
                new class_1799(sapling));
        drop.method_6988();
        world.method_8649(drop);
    }

    /**
     * If the item entity is a Blood Wood Sapling lying on plantable ground,
     * places the sapling block and consumes one item.
     *
     * @return whether a sapling was planted
     */
    public static boolean tryPlantFromItem(class_1542 itemEntity) {
        class_1937 world = itemEntity.method_37908();
        // An item still in the air never plants.
        if (world.method_8608() || !itemEntity.method_24828()) {
            return false;
        }
        class_1792 sapling = saplingItem();
        class_2248 saplingBlock = saplingBlock();
        if (sapling == null || saplingBlock == null || !itemEntity.method_6983().method_31574(sapling)) {
            return false;
        }

        class_2338 at = itemEntity.method_24515();
        class_2680 here = world.method_8320(at);
        // The entity's own block must be empty or pass the replaceability check. The sapling then
        // overwrites it.
        if (!here.method_26215() && !here.method_45474()) {
            return false;
        }
        if (!isPlantableOn(world.method_8320(at.method_10074()))) {
            return false;
        }

        world.method_8501(at, saplingBlock.method_9564());
        // The shrunk copy is set back onto the entity instead of editing the stack in place. When
        // the last item is used, the entity is discarded.
        class_1799 remaining = itemEntity.method_6983().method_7972();
        remaining.method_7934(1);
        if (remaining.method_7960()) {
            itemEntity.method_31472();
        } else {
            itemEntity.method_6979(remaining);
        }
        return true;
    }

    // -- Soul Urn use -------------------------------------------------------

    /**
     * Right-clicking a Blood Wood Sapling with a Soul Urn grows it like bone
     * meal and uses up one urn (unless in creative mode). Passes for anything
     * else.
     */
    private static class_1269 onSoulUrnUse(class_1657 player, class_1937 world,
                                           class_1268 hand, class_3965 hit) {
        class_1799 stack = player.method_5998(hand);
        class_1792 urn = class_7923.field_41178.method_10223(SOUL_URN_ID);
        // Any other item passes so that other use handlers can still run.
        if (urn == class_1802.field_8162 || !stack.method_31574(urn)) {
            return class_1269.field_5811;
        }

        class_2338 pos = hit.method_17777();
        class_2680 state = world.method_8320(pos);
        class_2248 sapling = saplingBlock();
        // A sapling block that isn't a class_2473 also passes, since growth goes through that
        // type.
        if (sapling == null || !state.method_27852(sapling) || !(sapling instanceof class_2473 fertilizable)) {
            return class_1269.field_5811;
        }

        // On the client nothing changes and success is still returned. World edits, the effect and
        // the urn cost happen only on the server.
        if (world instanceof class_3218 serverWorld) {
            class_2680 next = state;
            if (state.method_28498(class_2473.field_11476)) {
                // Stage 1 makes the sapling grow right away.
                next = state.method_11657(class_2473.field_11476, 1);
                serverWorld.method_8652(pos, next, 2);
            }
            // next is passed rather than state, so growth sees the stage just written.
            fertilizable.method_10507(serverWorld, pos, next, serverWorld.field_9229);
            serverWorld.method_20290(2005, pos, 0);

            // Creative players keep the urn.
            if (!player.method_31549().field_7477) {
                stack.method_7934(1);
            }
        }
        return class_1269.field_5812;
    }

    private static class_2960 bwt(String path) {
        return class_2960.method_60655("bwt", path);
    }
}
