// Stand-in for Minecraft's client.gui.Drawable.
package net.minecraft;

public interface class_4068 {  // Drawable
    void method_25394(class_332 context, int mouseX, int mouseY, float delta);  // render
}
