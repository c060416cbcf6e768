// Stand-in for Minecraft's client.gui.widget.CyclingButtonWidget.
package net.minecraft;

import java.util.List;

public class class_5676<T> extends class_339 {  // CyclingButtonWidget
    public final List<T> values;
    public T value;
    public final class_7172.class_7277<T> tooltipFactory;
    public final class_5676.class_5678<T> callback;

    public class_5676(int x, int y, int width, int height, class_2561 message, List<T> values, T value, class_7172.class_7277<T> tooltipFactory, class_5676.class_5678<T> callback) {
        super(x, y, width, height, message);
        this.values = values;
        this.value = value;
        this.tooltipFactory = tooltipFactory;
        this.callback = callback;
        if (tooltipFactory != null) {
            method_47400(tooltipFactory.apply(value));
        }
    }

    // The next value (the previous with shift), then the callback.
    public void method_25348(double arg0, double arg1) {  // onClick
        value = values.get(Math.floorMod(values.indexOf(value) + (class_437.method_25442() ? -1 : 1), values.size()));
        if (tooltipFactory != null) method_47400(tooltipFactory.apply(value));
        callback.onValueChange(this, value);
    }

    public static class_5676.class_5677<Boolean> method_32613(boolean arg0) { return new class_5677<>(List.of(Boolean.TRUE, Boolean.FALSE), arg0); }  // onOffBuilder

    public static class class_5677<T> {  // CyclingButtonWidget$Builder
        public final List<T> values;
        public final T initial;
        public class_7172.class_7277<T> tooltipFactory;

        public class_5677(List<T> values, T initial) {
            this.values = values;
            this.initial = initial;
        }

        public class_5676<T> method_32617(int arg0, int arg1, int arg2, int arg3, class_2561 arg4, class_5676.class_5678<T> arg5) { return new class_5676<>(arg0, arg1, arg2, arg3, arg4, values, initial, tooltipFactory, arg5); }  // build
        public class_5676.class_5677<T> method_32618(class_7172.class_7277<T> arg0) {  // tooltip
            this.tooltipFactory = arg0;
            return this;
        }
    }

    @FunctionalInterface
    public interface class_5678<T> {  // CyclingButtonWidget$UpdateCallback
        void onValueChange(class_5676<T> button, T value);
    }
}
