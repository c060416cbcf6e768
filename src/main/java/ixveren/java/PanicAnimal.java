package ixveren.java;

/**
 * Duck interface carrying an animal's panic and kick-cooldown counters.
 *
 * <p>{@code panicTicks} is how long the animal will still run, {@code kickCooldown} is how long
 * until it may be kicked again. An animal is panicking while {@code panicTicks} is above zero.</p>
 */
public interface PanicAnimal {

    int bts$getPanicTicks();

    void bts$setPanicTicks(int ticks);

    int bts$getKickCooldown();

    void bts$setKickCooldown(int ticks);

    /**
     * Zero or any negative count means not panicking.
     */
    default boolean bts$isPanicking() {
        return bts$getPanicTicks() > 0;
    }

    /** Only ever lengthens the panic - a shorter one must not cut a running one short. */
    default void bts$startPanic(int ticks) {
        // Strict comparison: if 40 ticks are running, startPanic(20) or startPanic(40) leaves 40.
        if (ticks > bts$getPanicTicks()) {
            bts$setPanicTicks(ticks);
        }
    }
}
