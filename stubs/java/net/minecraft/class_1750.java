// Stand-in for Minecraft's item.ItemPlacementContext.
package net.minecraft;

public class class_1750 extends class_1838 {  // ItemPlacementContext
    public class_1750(class_1838 arg0) { super(arg0.world, arg0.player, arg0.hand, arg0.stack, arg0.hit); }
    public class_1750(class_1937 arg0, class_1657 arg1, class_1268 arg2, class_1799 arg3, class_3965 arg4) { super(arg0, arg1, arg2, arg3, arg4); }
    public boolean method_7717() { return false; }  // canReplaceExisting
    public class_2350 method_7715() { return method_8042(); }  // getPlayerLookDirection
}
