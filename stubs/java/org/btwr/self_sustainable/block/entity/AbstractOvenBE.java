// Stand-in for self_sustainable's block.entity.AbstractOvenBE.
package org.btwr.self_sustainable.block.entity;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.*;

public abstract class AbstractOvenBE extends class_2586 {
    public static Map<class_1792, Integer> FUEL_TIME_MAP = new HashMap<>();
    public boolean mortarOnNextUpdate;
    public boolean lightOnNextUpdate;
    public class_1799 cookStack = class_1799.field_8037;
    public int cookTime;
    public int cookTimeTotal;
    public int unlitFuelBurnTime;
    public int fuelBurnTime;

    public AbstractOvenBE(class_2591<?> type, class_2338 pos, class_2680 state) {
        super(type, pos, state);
    }

    public int attemptToAddFuel(class_1799 stack) {
        Integer time = FUEL_TIME_MAP.get(stack.method_7909());
        if (time == null || time <= 0) return 0;
        this.unlitFuelBurnTime += time;
        return 1;
    }

    public boolean attemptToLight() {
        if (this.unlitFuelBurnTime <= 0) return false;
        this.lightOnNextUpdate = true;
        return true;
    }

    public int getVisualFuelLevel() {
        return 0;
    }

    public int getCookTimeForCurrentItem() {
        return 0;
    }

    public class_1799 getCookStack() {
        return this.cookStack;
    }

    public void setStack(class_1799 cookStack) {
        this.cookStack = cookStack;
    }
}
