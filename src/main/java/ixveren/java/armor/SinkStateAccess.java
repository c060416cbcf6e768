package ixveren.java.armor;

/** Per-entity jump grace state used by {@link BtwSinking}. */
public interface SinkStateAccess {
    /** Ticks of jump grace left before sinking resumes. */
    int btwo$getJumpGraceTicks();

    /**
     * BtwSinking sets this to JUMP_GRACE_TICKS on the ground, to 0 out of fluid, and lowers it by
     * one per tick otherwise, never below 0.
     */
    void btwo$setJumpGraceTicks(int ticks);
}
