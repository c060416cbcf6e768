// Stand-in for Minecraft's screen.GenericContainerScreenHandler.
package net.minecraft;

public class class_1707 extends class_1703 {  // GenericContainerScreenHandler
    public final class_1263 inventory;
    public final int rows;

    public class_1707(class_3917<?> arg0, int arg1, class_1661 arg2, class_1263 arg3, int arg4) {
        super(arg0, arg1);
        inventory = arg3;
        rows = arg4;
        for (int r = 0; r < arg4; r++) for (int c = 0; c < 9; c++) method_7621(new class_1735(arg3, c + r * 9, 8 + c * 18, 18 + r * 18));
        int top = (arg4 - 4) * 18;
        for (int r = 0; r < 3; r++) for (int c = 0; c < 9; c++) method_7621(new class_1735(arg2, c + r * 9 + 9, 8 + c * 18, 103 + r * 18 + top));
        for (int c = 0; c < 9; c++) method_7621(new class_1735(arg2, c, 8 + c * 18, 161 + top));
    }

    public static class_1707 method_19245(int arg0, class_1661 arg1, class_1263 arg2) { return new class_1707(null, arg0, arg1, arg2, 3); }  // createGeneric9x3
    public boolean method_7597(class_1657 arg0) { return inventory.method_5443(arg0); }  // canUse
    public class_1799 method_7601(class_1657 arg0, int arg1) { return class_1799.field_8037; }  // quickMove
}
