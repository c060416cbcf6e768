package ixveren.java.trim;

/** Marks whether an entity's current movement counts as travelling for exhaustion. */
public interface TravelExhaustion {

    /** Sets whether the current movement counts as travelling. */
    void btwo$setTravelling(boolean travelling);
}
