// Stand-in for Minecraft's screen.ScreenHandlerFactory.
package net.minecraft;

@FunctionalInterface
public interface class_1270 {  // ScreenHandlerFactory
    class_1703 createMenu(int syncId, class_1661 playerInventory, class_1657 player);
}
