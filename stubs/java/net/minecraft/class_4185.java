// Stand-in for Minecraft's client.gui.widget.ButtonWidget.
package net.minecraft;

import java.util.function.Supplier;

public class class_4185 extends class_339 {  // ButtonWidget
    public static final class_4185.class_7841 field_40754 = Supplier::get;  // DEFAULT_NARRATION_SUPPLIER
    public final class_4185.class_4241 onPress;
    public final class_4185.class_7841 narrationSupplier;

    public class_4185(int x, int y, int width, int height, class_2561 message, class_4185.class_4241 onPress, class_4185.class_7841 narrationSupplier) {
        super(x, y, width, height, message);
        this.onPress = onPress;
        this.narrationSupplier = narrationSupplier;
    }

    // renderWidget: the button's sprite, then its message centred on it.
    public void method_48579(class_332 context, int mouseX, int mouseY, float delta) {
        context.method_52706(class_2960.method_60656(!field_22763 ? "widget/button_disabled" : method_25367() ? "widget/button_highlighted" : "widget/button"), x, y, width, height);
        class_327 textRenderer = class_310.method_1551().textRenderer;
        context.method_51439(textRenderer, message, x + (width - textRenderer.method_27525(message)) / 2, y + (height - 8) / 2, field_22763 ? 0xFFFFFF : 0xA0A0A0, true);
    }

    public void method_25348(double arg0, double arg1) { onPress.onPress(this); }  // onClick: pressed
    public static class_4185.class_7840 method_46430(class_2561 arg0, class_4185.class_4241 arg1) { return new class_7840(arg0, arg1); }  // builder

    @FunctionalInterface
    public interface class_4241 {  // ButtonWidget$PressAction
        void onPress(class_4185 button);
    }

    public static class class_7840 {  // ButtonWidget$Builder
        public final class_2561 message;
        public final class_4185.class_4241 onPress;
        public int x;
        public int y;
        public int width = 150;
        public int height = 20;

        public class_7840(class_2561 message, class_4185.class_4241 onPress) {
            this.message = message;
            this.onPress = onPress;
        }

        public class_4185 method_46431() { return new class_4185(x, y, width, height, message, onPress, field_40754); }  // build
        public class_4185.class_7840 method_46434(int arg0, int arg1, int arg2, int arg3) {  // dimensions
            this.x = arg0;
            this.y = arg1;
            this.width = arg2;
            this.height = arg3;
            return this;
        }
    }

    @FunctionalInterface
    public interface class_7841 {  // ButtonWidget$NarrationSupplier
        class_5250 createNarrationMessage(Supplier<class_5250> textSupplier);
    }
}
