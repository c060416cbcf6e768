package ixveren.java.battery;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1299;
import net.minecraft.class_1439;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_3218;

/**
 * The iron golem summon: a "stand" of iron blocks (body over base, with an arm on either
 * side of the body) topped by a carved pumpkin or jack o'lantern, summoned by using a
 * Charged Battery on it.
 * <pre>
 *   . H .    head (pumpkin/jack o'lantern, any orientation), empty on both sides
 *   A B A    body with its two arms
 *   . F .    base, empty on both sides
 * </pre>
 */
public final class IronGolemSummon {
    private IronGolemSummon() {}

    /** One concrete, summon-ready layout of the stand. */
    public record Stand(class_2338 head, class_2338 body, class_2338 armA,
                        class_2338 armB, class_2338 base) {
        /** All five blocks, in the order they're read/destroyed. */
        public List<class_2338> blocks() {
            // Each call builds a fresh list. summon pairs it by index with the states it read, so
            // both must come from one call.
            List<class_2338> all = new ArrayList<>(5);
            all.add(head);
            all.add(body);
            all.add(armA);
            all.add(armB);
            all.add(base);
            return all;
        }

        public boolean contains(class_2338 pos) {
            return head.equals(pos) || body.equals(pos) || armA.equals(pos)
                    || armB.equals(pos) || base.equals(pos);
        }
    }

    private static boolean isHead(class_2680 state) {
        return state.method_27852(class_2246.field_10147)
                || state.method_27852(class_2246.field_10009);
    }

    private static boolean isIron(class_1937 level, class_2338 pos) {
        return level.method_8320(pos).method_27852(class_2246.field_10085);
    }

    /**
     * Only air counts as empty. Plants, water or any other block here stop the build from
     * matching.
     */
    private static boolean isEmpty(class_1937 level, class_2338 pos) {
        return level.method_8320(pos).method_26215();
    }

    /**
     * The golem stand the player is using the battery on, if {@code clicked} is any of its
     * five blocks and that build is whole and summon-ready. Checked as a whole so a half
     * finished or broken build never summons a golem.
     */
    public static Stand findStand(class_1937 level, class_2338 clicked) {
        // These are offsets from the clicked block to where the head could be. dy 0 is the head
        // itself, dy 1 comes from the body or an arm, and dy 2 from the base. Clicking the arm
        // east of the body finds the head at (-1, +1, 0).
        int[][] horizontal = {{0, 0}, {1, 0}, {-1, 0}, {0, 1}, {0, -1}};
        for (int dy = 0; dy <= 2; dy++) {
            for (int[] h : horizontal) {
                class_2338 candidateHead = clicked.method_10069(h[0], dy, h[1]);
                if (!isHead(level.method_8320(candidateHead))) {
                    continue;
                }
                Stand stand = standAt(level, candidateHead);
                // A nearby head can top a different stand, so only accept one that includes the
                // clicked block.
                if (stand != null && stand.contains(clicked)) {
                    return stand;
                }
            }
        }
        return null;
    }

    /** The stand rooted at {@code head}, if the pattern is intact and summon-ready. */
    public static Stand standAt(class_1937 level, class_2338 head) {
        if (!isHead(level.method_8320(head))) {
            return null;
        }
        // The body is one below the head, and the base two below.
        class_2338 body = head.method_10074();
        class_2338 base = head.method_10087(2);

        // Body and base directly under the head are fixed; the arms can sit on either
        // horizontal axis, so try both orientations.
        if (!isIron(level, body) || !isIron(level, base)) {
            return null;
        }

        // East/west is tried first, so a build that is valid on both axes gets east/west arms.
        for (class_2350.class_2351 axis : new class_2350.class_2351[] {
                class_2350.class_2351.field_11048,   // east/west
                class_2350.class_2351.field_11051}) { // north/south
            class_2350 plus = class_2350.method_10156(class_2350.class_2352.field_11056, axis);
            class_2350 minus = plus.method_10153();

            class_2338 armA = body.method_10093(plus);
            class_2338 armB = body.method_10093(minus);
            if (!isIron(level, armA) || !isIron(level, armB)) {
                continue;
            }
            // The spots beside the head and beside the base along this axis must be empty.
            if (isEmpty(level, head.method_10093(plus)) && isEmpty(level, head.method_10093(minus))
                    && isEmpty(level, base.method_10093(plus))
                    && isEmpty(level, base.method_10093(minus))) {
                // Only the four spots on the arm axis are checked. Those on the other axis may
                // hold anything.
                return new Stand(head, body, armA, armB, base);
            }
        }
        return null;
    }

    /**
     * Replaces the stand's five blocks with air (no drops), spawns a player-made iron golem
     * at the base and plays the block-break effect for each removed block. Returns false if
     * no golem could be created.
     */
    public static boolean summon(class_3218 level, Stand stand) {
        // The golem is made before any block changes, so a failure leaves the build whole.
        class_1439 golem = class_1299.field_6147.method_5883(level);
        if (golem == null) {
            return false;
        }
        golem.method_6499(true); // player-made

        List<class_2338> blocks = stand.blocks();
        // States are read first because the break effect needs each block's old state.
        List<class_2680> before = new ArrayList<>(blocks.size());
        for (class_2338 pos : blocks) {
            before.add(level.method_8320(pos));
        }
        for (class_2338 pos : blocks) {
            // Flag 2 skips neighbour updates here. They are sent below once all five blocks are
            // gone, so no neighbour reacts to a half-removed stand.
            level.method_8652(pos, class_2246.field_10124.method_9564(), 2);
        }

        class_2338 base = stand.base();
        // The golem goes where the base was, centred and 0.05 up. A base at (4, 70, 9) puts it at
        // (4.5, 70.05, 9.5), with yaw and pitch 0.
        golem.method_5808(base.method_10263() + 0.5, base.method_10264() + 0.05,
                base.method_10260() + 0.5, 0.0f, 0.0f);
        // It is spawned only after the iron is cleared, so it doesn't appear inside blocks.
        level.method_8649(golem);

        // Break effects for the removed blocks, then neighbour updates.
        for (int i = 0; i < blocks.size(); i++) {
            level.method_20290(2001, blocks.get(i), class_2248.method_9507(before.get(i)));
        }
        for (class_2338 pos : blocks) {
            level.method_8408(pos, class_2246.field_10124);
        }
        return true;
    }
}
