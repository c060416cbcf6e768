// Stand-in for Minecraft's screen.BrewingStandScreenHandler.
package net.minecraft;

public class class_1708 extends class_1703 {  // BrewingStandScreenHandler
    public final class_1263 inventory;

    public class_1708(int arg0, class_1661 arg1) { this(arg0, arg1, new class_1277(5)); }
    // The three potions, the ingredient and the fuel, then the player's inventory and hotbar.
    public class_1708(int arg0, class_1661 arg1, class_1263 arg2) {
        super(class_3917.field_17343, arg0);
        inventory = arg2;
        method_7621(new class_1735(arg2, 0, 56, 51));
        method_7621(new class_1735(arg2, 1, 79, 58));
        method_7621(new class_1735(arg2, 2, 102, 51));
        method_7621(new class_1735(arg2, 3, 79, 17));
        method_7621(new class_1735(arg2, 4, 17, 17));
        for (int row = 0; row < 3; row++) for (int col = 0; col < 9; col++) method_7621(new class_1735(arg1, col + row * 9 + 9, 8 + col * 18, 84 + row * 18));
        for (int col = 0; col < 9; col++) method_7621(new class_1735(arg1, col, 8 + col * 18, 142));
    }

    public boolean method_7597(class_1657 arg0) { return true; }  // canUse
    public class_1799 method_7601(class_1657 arg0, int arg1) { return class_1799.field_8037; }  // quickMove
}
