package ixveren.java.smallrock;

/** Small rocks: the start calls register(), but nothing in the code says what they hold, so it registers nothing. */
public final class SmallRock {

    private SmallRock() {}

    public static void register() {
    }
}
