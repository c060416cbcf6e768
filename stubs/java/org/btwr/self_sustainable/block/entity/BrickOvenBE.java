// Stand-in for self_sustainable's block.entity.BrickOvenBE.
package org.btwr.self_sustainable.block.entity;

import net.minecraft.*;
import org.btwr.self_sustainable.block.interfaces.IgnitableBlock;
import org.btwr.self_sustainable.entity.ModBlockEntities;
import org.btwr.self_sustainable.recipe.cooking.OvenCookingRecipe;

public class BrickOvenBE extends AbstractOvenBE {
    public BrickOvenBE(class_2338 pos, class_2680 state) {
        super(ModBlockEntities.OVEN_BRICK, pos, state);
    }

    public class_1799 getCookStack() {
        return super.getCookStack();
    }

    public void setCookStack(class_1799 stack) {
        this.setStack(stack);
    }

    // The oven's tick: lit fuel burns down and takes in the unlit fuel; while it burns, the cook stack cooks by its oven
    // recipe for getCookTimeForCurrentItem ticks; the block shows whether it is lit.
    public void tick(class_1937 world, class_2338 pos, class_2680 state) {
        boolean wasBurning = fuelBurnTime > 0;
        if (wasBurning) fuelBurnTime--;
        if (wasBurning || lightOnNextUpdate) {
            fuelBurnTime += unlitFuelBurnTime;
            unlitFuelBurnTime = 0;
            lightOnNextUpdate = false;
        }
        boolean burning = fuelBurnTime > 0;
        class_9696 input = new class_9696(getCookStack());
        class_1799 result = !burning || getCookStack().method_7960() ? class_1799.field_8037 : world.method_8433()
                .method_8132(OvenCookingRecipe.Type.INSTANCE, input, world).map(e -> e.comp_1933().method_59982(input, world.method_30349())).orElse(class_1799.field_8037);
        if (!result.method_7960()) {
            cookTimeTotal = getCookTimeForCurrentItem();
            if (++cookTime >= cookTimeTotal) {
                cookTime = 0;
                setCookStack(result);
            }
        } else {
            cookTime = 0;
        }
        if (state.method_11654(IgnitableBlock.LIT) != burning) world.method_8652(pos, state.method_11657(IgnitableBlock.LIT, burning), 3);
    }
}
