// Stand-in for self_sustainable's block.entity.VariableCampfireBE.
package org.btwr.self_sustainable.block.entity;

import net.minecraft.*;

public class VariableCampfireBE extends class_2586 {
    public class_2371<class_1799> itemsBeingCooked = class_2371.method_10213(1, class_1799.field_8037);
    public int cookBurningCounter;
    public int cookTime;
    public int fireLevel;

    public VariableCampfireBE(class_2591<?> type, class_2338 pos, class_2680 state) {
        super(type, pos, state);
    }

    public void changeFireLevel(class_1937 world, int fireLevel) {
        this.fireLevel = fireLevel;
    }

    public void onFirstLit() {
    }

    public int getCookTime() {
        return this.cookTime;
    }

    public int getTotalCookTime() {
        return 0;
    }

    public static boolean isGoOutFromRainChance(class_1937 world, class_2338 pos) {
        return false;
    }

    public int validateFireLevel(class_1937 world, class_2680 state, class_2338 pos) {
        return this.fireLevel;
    }
}
