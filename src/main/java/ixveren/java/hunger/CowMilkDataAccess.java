package ixveren.java.hunger;

/**
 * Accessor for the milk ticks and got-milk flag of Animageddon's
 * {@code CowMilkAttachedData}.
 */
public interface CowMilkDataAccess {
    /**
     * The tick count runs from 0 toward CowMilk.FULL_MILK_ACCUMULATION.
     */
    int btwo$getTicks();
    void btwo$setTicks(int ticks);
    boolean btwo$getGotMilk();
    void btwo$setGotMilk(boolean gotMilk);
}
