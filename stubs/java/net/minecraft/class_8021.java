// Stand-in for Minecraft's client.gui.widget.Widget.
package net.minecraft;

public interface class_8021 {  // Widget
    int method_46426();  // getX
    int method_46427();  // getY
    int method_25368();  // getWidth
    void method_48229(int x, int y);  // setPosition
}
