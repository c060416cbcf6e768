package ixveren.java.reef;

/**
 * The Heart of the Sea's pulse: a strong beat and a softer echo at the start
 * of each 1523.58 ms cycle, then rest. Plain maths, safe on either side.
 */
public final class Heartbeat {
    private Heartbeat() {}

    /** [ms] Length of one beat cycle, as HeartbeatClient counts it. */
    private static final double CYCLE_MILLIS = 1523.58;

    /** [ms] The first beat ("lub") starts with the cycle, when the sound starts. */
    private static final double LUB_START = 0.0;
    private static final double LUB_LENGTH = 220.0;
    /** [ms] The second, softer beat ("dub"). */
    private static final double DUB_START = 260.0;
    private static final double DUB_LENGTH = 200.0;
    private static final double DUB_HEIGHT = 0.6;

    /** How far the heart is swollen, 0 (at rest) to 1 (full beat), this far into the cycle. */
    public static double pulse(double millisIntoCycle) {
        final double t = ((millisIntoCycle % CYCLE_MILLIS) + CYCLE_MILLIS) % CYCLE_MILLIS;
        final double value = bump(t, LUB_START, LUB_LENGTH, 1.0) + bump(t, DUB_START, DUB_LENGTH, DUB_HEIGHT);
        return Math.max(0.0, Math.min(1.0, value));
    }

    /** A raised-cosine bump: 0 at both ends, {@code height} in the middle, 0 outside. */
    private static double bump(double t, double start, double length, double height) {
        if (t < start || t > start + length) {
            return 0.0;
        }
        return height * 0.5 * (1.0 - Math.cos(2.0 * Math.PI * (t - start) / length));
    }
}
