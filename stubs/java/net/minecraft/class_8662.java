// Stand-in for Minecraft's client.gui.widget.TextIconButtonWidget.
package net.minecraft;

public abstract class class_8662 extends class_4185 {  // TextIconButtonWidget
    public final class_2960 texture;
    public final int textureWidth;
    public final int textureHeight;

    public class_8662(int width, int height, class_2561 message, int textureWidth, int textureHeight, class_2960 texture, class_4185.class_4241 onPress) {
        super(0, 0, width, height, message, onPress, field_40754);
        this.texture = texture;
        this.textureWidth = textureWidth;
        this.textureHeight = textureHeight;
    }

    public static class_8662.class_8663 method_52723(class_2561 arg0, class_4185.class_4241 arg1, boolean arg2) { return new class_8663(arg0, arg1, arg2); }  // builder

    public static class class_8663 {  // TextIconButtonWidget$Builder
        public final class_2561 text;
        public final class_4185.class_4241 onPress;
        public final boolean hideText;
        public int width = 150;
        public int height = 20;
        public class_2960 texture;
        public int textureWidth;
        public int textureHeight;

        public class_8663(class_2561 text, class_4185.class_4241 onPress, boolean hideText) {
            this.text = text;
            this.onPress = onPress;
            this.hideText = hideText;
        }

        public class_8662 method_52724() {  // build
            return hideText
                    ? new class_8664(width, height, text, textureWidth, textureHeight, texture, onPress)
                    : new class_8665(width, height, text, textureWidth, textureHeight, texture, onPress);
        }
        public class_8662.class_8663 method_52726(int arg0, int arg1) {  // dimension
            this.width = arg0;
            this.height = arg1;
            return this;
        }
        public class_8662.class_8663 method_52727(class_2960 arg0, int arg1, int arg2) {  // texture
            this.texture = arg0;
            this.textureWidth = arg1;
            this.textureHeight = arg2;
            return this;
        }
    }

    public static class class_8664 extends class_8662 {  // TextIconButtonWidget$IconOnly
        public class_8664(int width, int height, class_2561 message, int textureWidth, int textureHeight, class_2960 texture, class_4185.class_4241 onPress) {
            super(width, height, message, textureWidth, textureHeight, texture, onPress);
        }
    }

    public static class class_8665 extends class_8662 {  // TextIconButtonWidget$WithText
        public class_8665(int width, int height, class_2561 message, int textureWidth, int textureHeight, class_2960 texture, class_4185.class_4241 onPress) {
            super(width, height, message, textureWidth, textureHeight, texture, onPress);
        }
    }
}
