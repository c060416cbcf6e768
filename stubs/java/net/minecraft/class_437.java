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

    // init and resize build the screen anew; Fabric's AFTER_INIT follows each.
    public void method_25423(class_310 client, int width, int height) {  // init
        this.field_22787 = client;
        this.field_22793 = client == null ? null : client.textRenderer;
        method_25410(client, width, height);
    }
    public void method_25410(class_310 arg0, int arg1, int arg2) {  // resize
        this.field_22789 = arg1;
        this.field_22790 = arg2;
        net.fabricmc.fabric.api.client.screen.v1.ScreenEvents.beforeInit(this);
        method_41843();
        net.fabricmc.fabric.api.client.screen.v1.ScreenEvents.AFTER_INIT.invoker().afterInit(arg0, this, arg1, arg2);
    }
    public void method_25393() { }  // tick
    public boolean method_25402(double arg0, double arg1, int arg2) {  // mouseClicked: the first child that takes the click
        for (class_364 child : new ArrayList<>(children)) if (child.method_25402(arg0, arg1, arg2)) return true;
        return false;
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
