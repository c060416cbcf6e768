// Stand-in for Minecraft's screen.slot.CraftingResultSlot.
package net.minecraft;

public class class_1734 extends class_1735 {  // CraftingResultSlot
    public final class_1715 input;

    public class_1734(class_1657 arg0, class_1715 arg1, class_1263 arg2, int arg3, int arg4, int arg5) { super(arg2, arg3, arg4, arg5); input = arg1; }

    public boolean method_7680(class_1799 arg0) { return false; }  // canInsert

    // onTakeItem: one of each input is used up; the recipe's remainders stay in their slots, or go to the player.
    public void method_7667(class_1657 arg0, class_1799 arg1) {
        class_9694 recipeInput = input.method_59961();
        class_1937 world = arg0.method_37908();
        java.util.Optional<class_8786<class_3955>> recipe = world.method_8433().method_8132(class_3956.field_9335, recipeInput, world);
        class_2371<class_1799> remainders = recipe.map(e -> e.comp_1933().method_8111(recipeInput)).orElse(class_2371.method_10213(recipeInput.method_59983(), class_1799.field_8037));
        // btwr_sl's mixin hands the player an extended shapeless recipe's additional drops.
        if (recipe.isPresent() && recipe.get().comp_1933() instanceof org.btwr.shared_library.recipe.ExtendedShapelessRecipe extended) {
            for (class_1799 drop : extended.getAdditionalDrops()) {
                class_1799 given = drop.method_7972();
                if (!arg0.method_31548().method_7394(given)) arg0.method_7328(given, false);
            }
        }
        for (int i = 0; i < remainders.size(); i++) {
            if (!input.method_5438(i).method_7960()) input.method_5434(i, 1);
            class_1799 remainder = remainders.get(i);
            if (remainder.method_7960()) continue;
            if (input.method_5438(i).method_7960()) input.method_5447(i, remainder);
            else if (!arg0.method_31548().method_7394(remainder)) arg0.method_7328(remainder, false);
        }
    }
}
