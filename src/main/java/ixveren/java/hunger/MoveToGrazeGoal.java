package ixveren.java.hunger;

import ixveren.java.sparse.SparseGrass;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.EnumSet;
import java.util.List;

import net.minecraft.class_11;
import net.minecraft.class_1352;
import net.minecraft.class_1429;
import net.minecraft.class_2338;
import net.minecraft.class_243;

/**
 * Walks a very hungry animal that has nothing to graze underfoot (or only sparse grass)
 * to nearby grass it can reach; {@link GrazeGoal} does the eating on arrival.
 *
 * <p>A failed scan backs off for {@link #FAILED_SCAN_BACKOFF_TICKS} before the next one,
 * and a walk gives up after {@link #TRAVEL_BUDGET_TICKS} or once the animal has barely
 * moved for {@link #STUCK_TICKS}.
 *
 * @see AnimalGrazing
 * @see GrazeGoal
 */
public class MoveToGrazeGoal extends class_1352 {

    private static final int SCAN_COOLDOWN_TICKS = 10;
    private static final int FAILED_SCAN_BACKOFF_TICKS = 50;

    /** Caps how many candidates get a pathfinding test per scan. */
    private static final int MAX_PATH_TESTS = 6;
    /** How long a walk may run before the animal gives up. */
    private static final int TRAVEL_BUDGET_TICKS = 200;
    /** Give up after this much consecutive standing-still with a walk commanded. */
    private static final int STUCK_TICKS = 40;
    /**
     * This is compared against a squared distance, so the threshold is 0.5 blocks.
     */
    private static final double STUCK_DISTANCE_SQR = 0.5D * 0.5D;

    private final class_1429 animal;
    private final double speed;

    private class_2338 target;
    private class_11 pendingPath;

    private int scanCooldown;
    private int travelTicks;
    private int stuckTicks;
    private class_243 lastPos;

    public MoveToGrazeGoal(class_1429 animal, double speed) {
        this.animal = animal;
        this.speed = speed;
        // Stagger first scans so animals created together don't all scan on the same tick.
        this.scanCooldown = animal.method_59922().method_43048(SCAN_COOLDOWN_TICKS + 1);
        this.method_6265(EnumSet.of(class_1352.class_4134.field_18405));
    }

    @Override
    public boolean method_6264() {
        // A failed scan sets this to 50 and every stop sets it to 10, both counted in start
        // checks.
        if (this.scanCooldown > 0) {
            this.scanCooldown--;
            return false;
        }
        if (!AnimalHunger.isSubjectToHunger(this.animal)
                || !AnimalHunger.isHungryEnoughToForceMoveToGraze(this.animal)
                || BreedingHarness.isWearing(this.animal)) {
            return false;
        }
        // Already standing on full grass: nothing to walk to.
        class_2338 under = AnimalGrazing.grazeBlockFor(this.animal);
        // Sparse footing is worth leaving. The scan is then limited to full grass, since sparse
        // ground is already underfoot.
        boolean onSparse = under != null
                && SparseGrass.isSparse(this.animal.method_37908().method_8320(under));
        if (under != null && !onSparse) {
            return false;
        }
        // findReachableGrass also keeps the path it tested in pendingPath, which method_6269
        // reuses instead of pathing again.
        this.target = findReachableGrass(onSparse);
        if (this.target == null) {
            this.scanCooldown = FAILED_SCAN_BACKOFF_TICKS;
            return false;
        }
        return true;
    }

    @Override
    public boolean method_6266() {
        // Any of these failing ends the walk, including running out of hunger before arrival.
        return this.target != null
                && this.travelTicks < TRAVEL_BUDGET_TICKS
                && this.stuckTicks < STUCK_TICKS
                && AnimalHunger.isHungryEnoughToForceMoveToGraze(this.animal)
                // Re-checked per tick, like GrazeGoal: stop if the patch gets eaten on the way.
                && AnimalGrazing.canGrazeOn(this.animal.method_37908(), this.target, this.animal)
                && !arrived();
    }

    @Override
    public void method_6269() {
        this.travelTicks = 0;
        this.stuckTicks = 0;
        // lastPos starts at the current position, so the first ticks measure movement from the
        // start.
        this.lastPos = this.animal.method_19538();
        // The start check found this path; without one the target is dropped and the goal ends.
        if (this.pendingPath != null) {
            this.animal.method_5942().method_6334(this.pendingPath, this.speed);
            this.pendingPath = null;
        } else {
            this.target = null;
        }
    }

    @Override
    public boolean method_38846() {
        return true;
    }

    @Override
    public void method_6268() {
        this.travelTicks++;
        class_243 now = this.animal.method_19538();
        // lastPos moves only once the animal is 0.5 blocks away from it. A slow creep under that
        // for 40 ticks still ends the goal.
        if (this.lastPos != null && now.method_1025(this.lastPos) < STUCK_DISTANCE_SQR) {
            this.stuckTicks++;
        } else {
            this.stuckTicks = 0;
            this.lastPos = now;
        }
        // If navigation went idle before arrival, re-path to the target; drop it if that fails.
        if (this.animal.method_5942().method_6357() && this.target != null
                && !this.animal.method_5942().method_6337(
                this.target.method_10263() + 0.5D, this.target.method_10264() + 1, this.target.method_10260() + 0.5D,
                this.speed)) {
            this.target = null;
        }
    }

    @Override
    public void method_6270() {
        this.target = null;
        this.pendingPath = null;
        this.travelTicks = 0;
        this.stuckTicks = 0;
        this.lastPos = null;
        // Any stop waits 10 start checks before the next scan. A failed scan uses the longer 50.
        this.scanCooldown = SCAN_COOLDOWN_TICKS;
        this.animal.method_5942().method_6340();
    }

    private boolean arrived() {
        class_2338 under = AnimalGrazing.grazeBlockFor(this.animal);
        if (under == null) {
            return false;
        }
        // Arrived once on full grass, or on sparse grass when the target itself is sparse.
        return !SparseGrass.isSparse(this.animal.method_37908().method_8320(under))
                || SparseGrass.isSparse(this.animal.method_37908().method_8320(this.target));
    }

    /**
     * Scans a box 10 blocks out horizontally and 7 vertically for blocks the animal can
     * graze on, and returns the nearest reachable one, preferring full grass over sparse.
     * With {@code fullOnly}, sparse blocks are skipped.
     */
    private class_2338 findReachableGrass(boolean fullOnly) {
        // If the radii are 10 and 7, the scan covers 21 × 21 × 15 = 6615 positions.
        class_2338 origin = this.animal.method_24515();
        class_2338.class_2339 scan = new class_2338.class_2339();
        final int r = AnimalGrazing.SEARCH_RADIUS_XZ, ry = AnimalGrazing.SEARCH_RADIUS_Y;
        List<class_2338> full = new ArrayList<>();
        List<class_2338> sparse = new ArrayList<>();
        for (int dx = -r; dx <= r; dx++) {
            for (int dz = -r; dz <= r; dz++) {
                for (int dy = -ry; dy <= ry; dy++) {
                    scan.method_10103(origin.method_10263() + dx, origin.method_10264() + dy,
                            origin.method_10260() + dz);
                    // Positions failing method_8477 are skipped before canGrazeOn is asked about
                    // them.
                    if (!this.animal.method_37908().method_8477(scan)
                            || !AnimalGrazing.canGrazeOn(this.animal.method_37908(), scan, this.animal)) {
                        continue;
                    }
                    if (SparseGrass.isSparse(this.animal.method_37908().method_8320(scan))) {
                        if (!fullOnly) {
                            // scan is mutated every iteration, so it is never stored itself.
                            // method_10062's result goes in the list instead.
                            sparse.add(scan.method_10062());
                        }
                    } else {
                        full.add(scan.method_10062());
                    }
                }
            }
        }
        // This reports whether any full grass was in range, even if none of it turns out
        // reachable.
        AnimalGrazing.reportScan(this.animal, !full.isEmpty());
        // Candidates are ordered by squared distance from the animal's block position, nearest
        // first.
        Comparator<class_2338> nearest = Comparator.comparingDouble(origin::method_10262);
        full.sort(nearest);
        class_2338 pick = firstReachable(full);
        if (pick != null) {
            return pick;
        }
        // Sparse candidates are tried only when no full grass passed a path test. With fullOnly
        // set, this list is empty and the result is null.
        sparse.sort(nearest);
        return firstReachable(sparse);
    }

    /** Path-tests up to {@link #MAX_PATH_TESTS} candidates in order and keeps the first full path. */
    private class_2338 firstReachable(List<class_2338> candidates) {
        int tests = 0;
        for (class_2338 pos : candidates) {
            // There are at most 6 path searches per list, so up to 12 per scan when sparse grass
            // is tried too.
            if (tests++ >= MAX_PATH_TESTS) return null;
            class_11 path = this.animal.method_5942().method_6348(pos, 0);
            // Only paths with method_21655 true are kept. Others still count against the test
            // budget.
            if (path != null && path.method_21655()) {
                this.pendingPath = path;
                return pos;
            }
        }
        return null;
    }
}
