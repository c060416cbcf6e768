// Stand-in for Minecraft's client.gui.widget.LockButtonWidget.
package net.minecraft;

public class class_347 extends class_4185 {  // LockButtonWidget
    public class_347(int x, int y, class_4185.class_4241 action) {
        super(x, y, 20, 20, class_2561.method_43471("narrator.button.difficulty_lock"), action, field_40754);
    }
}
