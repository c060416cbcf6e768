// Stand-in for Minecraft's screen.ScreenHandlerType.
package net.minecraft;

public class class_3917<T extends class_1703> {  // ScreenHandlerType
    public final class_3917.class_3918<T> factory;
    public final class_7699 requiredFeatures;
    public class_3917(class_3917.class_3918<T> arg0, class_7699 arg1) { factory = arg0; requiredFeatures = arg1; }

    public interface class_3918<T extends class_1703> {  // ScreenHandlerType$Factory
        T create(int syncId, class_1661 playerInventory);
    }
}
