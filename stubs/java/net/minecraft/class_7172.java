// Stand-in for Minecraft's client.option.SimpleOption.
package net.minecraft;

public class class_7172<T> {  // SimpleOption
    public T value;

    public class_7172(T value) {
        this.value = value;
    }

    @FunctionalInterface
    public interface class_7277<T> {  // SimpleOption$TooltipFactory
        class_7919 apply(T value);
    }
}
