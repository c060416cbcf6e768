// Stand-in for Minecraft's client.gui.screen.Screen.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_437 implements class_364, class_4068 {  // Screen
    public static boolean shiftDown;
    public final class_2561 field_22785;  // title
    public class_310 field_22787;  // client
    public int field_22789;  // width
    public int field_22790;  // height
    public class_327 field_22793;  // textRenderer
    public final List<class_364> children = new ArrayList<>();
    public final List<class_4068> drawables = new ArrayList<>();

    public class_437(class_2561 title) {
        this.field_22785 = title;
    }

    public void method_25423(class_310 client, int width, int height) {  // init
        this.field_22787 = client;
        this.field_22793 = client == null ? null : client.textRenderer;
        this.field_22789 = width;
        this.field_22790 = height;
        method_41843();
    }
    public void method_25410(class_310 arg0, int arg1, int arg2) {  // resize
        this.field_22789 = arg1;
        this.field_22790 = arg2;
        method_41843();
    }
    protected void method_25426() { }  // init
    public void method_25420(class_332 arg0, int arg1, int arg2, float arg3) { }  // renderBackground
    public void method_25394(class_332 arg0, int arg1, int arg2, float arg3) {  // render
        for (class_4068 drawable : new ArrayList<>(drawables)) {
            drawable.method_25394(arg0, arg1, arg2, arg3);
        }
    }
    public <T extends class_364 & class_4068> T method_37063(T arg0) {  // addDrawableChild
        drawables.add(arg0);
        children.add(arg0);
        return arg0;
    }
    public void method_41843() {  // clearAndInit
        children.clear();
        drawables.clear();
        method_25426();
    }
    public static boolean method_25442() { return shiftDown; }  // hasShiftDown
}
