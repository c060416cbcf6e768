// Stand-in for Minecraft's client.gui.widget.ClickableWidget.
package net.minecraft;

public abstract class class_339 implements class_4068, class_364, class_8021 {  // ClickableWidget
    protected int x, y, width, height;
    protected class_2561 message;
    protected boolean hovered;
    protected boolean focused;
    protected class_7919 tooltip;
    public boolean field_22763 = true;  // active
    public boolean field_22764 = true;  // visible

    public class_339(int x, int y, int width, int height, class_2561 message) { this.x = x; this.y = y; this.width = width; this.height = height; this.message = message; }
    public int method_46426() { return x; }  // getX
    public int method_46427() { return y; }  // getY
    public int method_25368() { return width; }  // getWidth
    public class_2561 method_25369() { return message; }  // getMessage
    public void method_48229(int x, int y) { this.x = x; this.y = y; }  // setPosition
    public boolean method_49606() { return hovered; }  // isHovered
    public boolean method_25367() { return hovered || focused; }  // isSelected
    public void method_47400(class_7919 tooltip) { this.tooltip = tooltip; }  // setTooltip
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {  // render
        if (!field_22764) return;
        hovered = mouseX >= x && mouseY >= y && mouseX < x + width && mouseY < y + height;
        method_48579(context, mouseX, mouseY, delta);
    }
    public void method_48579(class_332 context, int mouseX, int mouseY, float delta) { }  // renderWidget
    public boolean method_25402(double arg0, double arg1, int arg2) {  // mouseClicked: an active, visible widget under the mouse is clicked
        if (!field_22763 || !field_22764 || arg2 != 0 || arg0 < x || arg1 < y || arg0 >= x + width || arg1 >= y + height) return false;
        method_25348(arg0, arg1);
        return true;
    }
    public void method_25348(double arg0, double arg1) { }  // onClick
}
