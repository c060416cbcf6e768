// Stand-in for Minecraft's screen.CraftingScreenHandler.
package net.minecraft;

public class class_1714 extends class_1703 {  // CraftingScreenHandler
    public final class_3914 context;
    public final class_1657 player;
    public final class_1715 input = new class_1715(this, 3, 3);
    public final class_1731 result = new class_1731();

    public class_1714(int arg0, class_1661 arg1) { this(arg0, arg1, class_3914.field_17304); }
    public class_1714(int arg0, class_1661 arg1, class_3914 arg2) {
        super(class_3917.field_17333, arg0);
        context = arg2;
        player = arg1.field_7546;
        method_7621(new class_1734(player, input, result, 0, 124, 35));
        for (int row = 0; row < 3; row++) for (int col = 0; col < 3; col++) method_7621(new class_1735(input, col + row * 3, 30 + col * 18, 17 + row * 18));
        for (int row = 0; row < 3; row++) for (int col = 0; col < 9; col++) method_7621(new class_1735(arg1, col + row * 9 + 9, 8 + col * 18, 84 + row * 18));
        for (int col = 0; col < 9; col++) method_7621(new class_1735(arg1, col, 8 + col * 18, 142));
    }

    // onContentChanged -> updateResult: on the server, the first crafting recipe that matches the grid gives the result.
    public void method_7609(class_1263 arg0) {
        context.method_17393((world, pos) -> {
            if (world.method_8608()) return;
            class_9694 recipeInput = input.method_59961();
            result.method_5447(0, world.method_8433().method_8132(class_3956.field_9335, recipeInput, world)
                    .map(e -> e.comp_1933().method_8116(recipeInput, world.method_30349())).orElse(class_1799.field_8037));
        });
    }

    public boolean method_7597(class_1657 arg0) { return method_17695(context, arg0, class_2246.field_9980); }  // canUse
    public class_1799 method_7601(class_1657 arg0, int arg1) { return class_1799.field_8037; }  // quickMove
}
