// Stand-in for Minecraft's stat.Stat.
package net.minecraft;

public class class_3445<T> {  // Stat
    private final class_3448<T> type;
    private final T value;

    public class_3445(class_3448<T> type, T value, class_3446 formatter) { this.type = type; this.value = value; }
    @Override public String toString() { return "Stat{type=" + type + ", value=" + value + "}"; }
}
