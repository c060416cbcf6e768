// Stand-in for Better With Time's blocks.mech_hopper.MechHopperBlockEntity.
package com.bwt.blocks.mech_hopper;

import com.bwt.blocks.MechPowerBlockBase;
import com.bwt.recipes.BwtRecipes;
import com.bwt.recipes.hopper_filter.HopperFilterRecipe;
import net.minecraft.*;

public class MechHopperBlockEntity extends class_2586 implements class_1263 {
    public int soulCount;
    public int mechPower;
    public final class_2371<class_1799> inventory = class_2371.method_10213(19, class_1799.field_8037);

    public MechHopperBlockEntity(class_2591<?> type, class_2338 pos, class_2680 state) {
        super(type, pos, state);
    }

    // tick: its power from its block; then an item lying on it goes in through the filter, its whole stack at once: one with a
    // filter recipe for the filter in place goes in as the recipe's result, and the souls the recipe frees are counted. At 8
    // souls an unpowered hopper overloads (a powered one is left to the mod).
    public static void tick(class_1937 world, class_2338 pos, class_2680 state, MechHopperBlockEntity blockEntity) {
        blockEntity.mechPower = state.method_11654(MechPowerBlockBase.MECH_POWERED) ? 1 : 0;
        items:
        for (class_1542 item : world.method_8390(class_1542.class, new class_238(pos.method_10084()), class_1542::method_5805)) {
            for (class_8786<HopperFilterRecipe> entry : world.method_8433().method_30027(BwtRecipes.HOPPER_FILTER_RECIPE_TYPE)) {
                HopperFilterRecipe recipe = entry.comp_1933();
                if (!recipe.ingredient().method_8093(item.method_6983()) || !recipe.filter().method_8093(blockEntity.inventory.get(18))) continue;
                for (int slot = 0; slot < 18; slot++) {
                    if (!blockEntity.inventory.get(slot).method_7960()) continue;
                    int count = item.method_6983().method_7947();
                    blockEntity.inventory.set(slot, recipe.result().method_46651(count));
                    blockEntity.soulCount += recipe.soulCount() * count;
                    item.method_6983().method_7934(count);
                    break items;
                }
            }
        }
        if (blockEntity.soulCount >= 8 && blockEntity.mechPower == 0) soulOverloadExplode(world, blockEntity);
    }

    // The hopper breaks and a ghast comes out of it.
    public static void soulOverloadExplode(class_1937 world, MechHopperBlockEntity blockEntity) {
        class_2338 pos = blockEntity.method_11016();
        world.method_22352(pos, true);
        class_1297 ghast = class_1299.field_6107.method_5883(world);
        ghast.method_5808(pos.method_10263() + 0.5, pos.method_10264(), pos.method_10260() + 0.5, 0.0F, 0.0F);
        world.method_8649(ghast);
    }

    public class_1792 getFilterItem() {
        return this.inventory.get(18).method_7909();
    }

    public int method_5439() { return this.inventory.size(); }
    public boolean method_5442() { return this.inventory.stream().allMatch(class_1799::method_7960); }
    public class_1799 method_5438(int slot) { return this.inventory.get(slot); }
    public class_1799 method_5434(int slot, int amount) { return this.inventory.get(slot).method_7971(amount); }
    public class_1799 method_5441(int slot) { class_1799 s = this.inventory.get(slot); this.inventory.set(slot, class_1799.field_8037); return s; }
    public void method_5447(int slot, class_1799 stack) { this.inventory.set(slot, stack); }
    public void method_5431() { super.method_5431(); }
    public boolean method_5443(class_1657 player) { return true; }
    public void method_5448() { this.inventory.clear(); }
}
