// Stand-in for Minecraft's screen.SimpleNamedScreenHandlerFactory.
package net.minecraft;

public final class class_747 implements class_3908 {  // SimpleNamedScreenHandlerFactory
    public final class_1270 baseFactory;
    public final class_2561 name;
    public class_747(class_1270 arg0, class_2561 arg1) { baseFactory = arg0; name = arg1; }
    public class_2561 method_5476() { return name; }  // getDisplayName
    public class_1703 createMenu(int syncId, class_1661 playerInventory, class_1657 player) { return baseFactory.createMenu(syncId, playerInventory, player); }
}
