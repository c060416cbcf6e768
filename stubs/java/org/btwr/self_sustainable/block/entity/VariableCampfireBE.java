// Stand-in for self_sustainable's block.entity.VariableCampfireBE.
package org.btwr.self_sustainable.block.entity;

import net.minecraft.*;
import org.btwr.self_sustainable.block.interfaces.IVariableCampfireBlock;
import org.btwr.self_sustainable.entity.ModBlockEntities;

public class VariableCampfireBE extends class_2586 {
    // The burn time the kindling a campfire is built of gives when it is first lit.
    static final int KINDLING_BURN_TIME = 1600;
    public class_2371<class_1799> itemsBeingCooked = class_2371.method_10213(1, class_1799.field_8037);
    public int cookBurningCounter;
    public int cookTime;
    public int fireLevel;
    public int burnTime;

    public VariableCampfireBE(class_2338 pos, class_2680 state) {
        super(ModBlockEntities.VARIABLE_CAMPFIRE, pos, state);
    }

    // The campfire's tick: rain may put it out; lit, its fuel burns down until it burns out for good; its fire level
    // follows the fuel left; the item on the spit cooks by its campfire recipe for getTotalCookTime ticks.
    public static void tick(class_1937 world, class_2338 pos, class_2680 state, VariableCampfireBE be) {
        if (be.fireLevel > 0) {
            if (isGoOutFromRainChance(world, pos)) {
                be.changeFireLevel(world, 0);
            } else if (--be.burnTime <= 0) {
                be.changeFireLevel(world, 0);
                world.method_8652(pos, world.method_8320(pos).method_11657(IVariableCampfireBlock.FUEL_STATE, IVariableCampfireBlock.FuelState.BURNED_OUT), 3);
            }
        }
        be.validateFireLevel(world, world.method_8320(pos), pos);
        class_1799 onSpit = be.itemsBeingCooked.get(0);
        if (be.fireLevel <= 0 || onSpit.method_7960() || be.cookTime >= be.getTotalCookTime()) return;
        class_9696 input = new class_9696(onSpit);
        world.method_8433().method_8132(class_3956.field_17549, input, world).ifPresent(recipe -> {
            if (++be.cookTime >= be.getTotalCookTime()) be.itemsBeingCooked.set(0, recipe.comp_1933().method_59982(input, world.method_30349()));
        });
    }

    public void changeFireLevel(class_1937 world, int fireLevel) {
        this.fireLevel = fireLevel;
        class_2680 state = world.method_8320(method_11016());
        world.method_8652(method_11016(), state.method_11657(IVariableCampfireBlock.FIRE_LEVEL, fireLevel).method_11657(class_2741.field_12548, fireLevel > 0), 3);
    }

    public void onFirstLit() {
        this.burnTime += KINDLING_BURN_TIME;
    }

    public int getCookTime() {
        return this.cookTime;
    }

    public int getTotalCookTime() {
        return 600;
    }

    public static boolean isGoOutFromRainChance(class_1937 world, class_2338 pos) {
        return world.method_8520(pos.method_10084()) && world.field_9229.method_43048(10) == 0;
    }

    // The fire level a lit campfire shows for the fuel left (1 below 800 ticks, 3 above 3200), kept on its block.
    public int validateFireLevel(class_1937 world, class_2680 state, class_2338 pos) {
        if (fireLevel > 0) fireLevel = burnTime > 3200 ? 3 : burnTime > 800 ? 2 : 1;
        if (state.method_11654(IVariableCampfireBlock.FIRE_LEVEL) != fireLevel) changeFireLevel(world, fireLevel);
        return this.fireLevel;
    }
}
