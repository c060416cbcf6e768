// Stand-in for Minecraft's screen.CraftingScreenHandler.
package net.minecraft;

public class class_1714 extends class_1703 {  // CraftingScreenHandler
    public final class_3914 context;
    public final class_1657 player;
    public final class_1731 result = new class_1731();

    public class_1714(int arg0, class_1661 arg1) { this(arg0, arg1, class_3914.field_17304); }
    public class_1714(int arg0, class_1661 arg1, class_3914 arg2) { super(null, arg0); context = arg2; player = arg1.field_7546; }

    public boolean method_7597(class_1657 arg0) { return method_17695(context, arg0, class_2246.field_9980); }  // canUse
    public class_1799 method_7601(class_1657 arg0, int arg1) { return class_1799.field_8037; }  // quickMove
}
