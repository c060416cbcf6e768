// Stand-in for Minecraft's client.gui.Element.
package net.minecraft;

public interface class_364 {  // Element
    default boolean method_25402(double mouseX, double mouseY, int button) { return false; }  // mouseClicked
    default boolean method_25403(double mouseX, double mouseY, int button, double deltaX, double deltaY) { return false; }  // mouseDragged
    default boolean method_25401(double mouseX, double mouseY, double horizontalAmount, double verticalAmount) { return false; }  // mouseScrolled
}
