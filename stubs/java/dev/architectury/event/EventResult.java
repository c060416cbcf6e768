// Stand-in for Architectury's EventResult.
package dev.architectury.event;

public final class EventResult {
    public final boolean interrupt;
    public final Boolean value;

    private EventResult(boolean interrupt, Boolean value) { this.interrupt = interrupt; this.value = value; }

    public static EventResult pass() { return new EventResult(false, null); }

    public static EventResult interruptFalse() { return new EventResult(true, false); }
}
