// Stand-in for Minecraft's block.entity.BrewingStandBlockEntity.
package net.minecraft;

public class class_2589 extends class_2624 implements class_3908 {  // BrewingStandBlockEntity
    public class_2371<class_1799> field_11882 = class_2371.method_10213(5, class_1799.field_8037);  // inventory
    public int field_11878;  // brewTime
    public int field_11885;  // fuel
    public class_1792 itemBrewing;

    public class_2589(class_2338 pos, class_2680 state) {
        super(class_2591.BREWING_STAND, pos, state);
    }

    public class_2371<class_1799> getHeldStacks() { return field_11882; }
    public class_2561 method_5476() { return class_2561.method_43471("container.brewing"); }  // getDisplayName
    public class_1703 createMenu(int syncId, class_1661 playerInventory, class_1657 player) { return new class_1708(syncId, playerInventory, this); }

    // tick: blaze powder refuels the stand; a brew that can start takes a fuel and 400 ticks, then the ingredient turns the potions.
    public static void method_31665(class_1937 arg0, class_2338 arg1, class_2680 arg2, class_2589 arg3) {  // tick
        class_1845 registry = ((class_3218) arg0).method_8503().brewingRecipeRegistry;
        class_1799 powder = arg3.field_11882.get(4);
        if (arg3.field_11885 <= 0 && powder.method_31574(class_1802.field_8183)) {
            arg3.field_11885 = 20;
            powder.method_7934(1);
        }
        boolean canCraft = canCraft(registry, arg3.field_11882);
        class_1799 ingredient = arg3.field_11882.get(3);
        if (arg3.field_11878 > 0) {
            arg3.field_11878--;
            if (arg3.field_11878 == 0 && canCraft) craft(registry, arg3.field_11882);
            else if (!canCraft || !ingredient.method_31574(arg3.itemBrewing)) arg3.field_11878 = 0;
        } else if (canCraft && arg3.field_11885 > 0) {
            arg3.field_11885--;
            arg3.field_11878 = 400;
            arg3.itemBrewing = ingredient.method_7909();
        }
    }

    private static boolean canCraft(class_1845 registry, class_2371<class_1799> slots) {
        class_1799 ingredient = slots.get(3);
        if (ingredient.method_7960() || !registry.isValidIngredient(ingredient)) return false;
        for (int i = 0; i < 3; i++) if (registry.hasRecipe(slots.get(i), ingredient)) return true;
        return false;
    }

    private static void craft(class_1845 registry, class_2371<class_1799> slots) {
        class_1799 ingredient = slots.get(3);
        for (int i = 0; i < 3; i++) slots.set(i, registry.craft(ingredient, slots.get(i)));
        ingredient.method_7934(1);
    }
}
