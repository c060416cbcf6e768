// Stand-in for self_sustainable's block.entity.AbstractOvenBE.
package org.btwr.self_sustainable.block.entity;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.*;

public abstract class AbstractOvenBE extends class_2586 {
    public static Map<class_1792, Integer> FUEL_TIME_MAP = new HashMap<>();
    // The most burn time an oven holds, lit and unlit together.
    static final int FUEL_CAPACITY = 14200;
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

    // As many of the stack as fit under the capacity go into the unlit fuel; returns how many were taken.
    public int attemptToAddFuel(class_1799 stack) {
        Integer time = FUEL_TIME_MAP.get(stack.method_7909());
        if (time == null || time <= 0) return 0;
        int count = Math.min((FUEL_CAPACITY - unlitFuelBurnTime - fuelBurnTime) / time, stack.method_7947());
        if (count <= 0) return 0;
        this.unlitFuelBurnTime += time * count;
        method_5431();
        return count;
    }

    public boolean attemptToLight() {
        if (this.unlitFuelBurnTime <= 0) return false;
        this.lightOnNextUpdate = true;
        return true;
    }

    // The fuel gauge, 0..8 of the capacity; 1 while any fuel is left.
    public int getVisualFuelLevel() {
        int total = unlitFuelBurnTime + fuelBurnTime;
        return total <= 0 ? 0 : Math.max(1, Math.min(8, total * 8 / FUEL_CAPACITY));
    }

    public int getCookTimeForCurrentItem() {
        return 0;
    }

    public class_1799 getCookStack() {
        return this.cookStack;
    }

    public void setStack(class_1799 cookStack) {
        this.cookStack = cookStack;
        method_5431();
    }

    protected void method_11014(class_2487 nbt, class_7225.class_7874 lookup) {  // readNbt
        unlitFuelBurnTime = nbt.method_10550("UnlitFuelBurnTime");
        fuelBurnTime = nbt.method_10550("FuelBurnTime");
        cookTime = nbt.method_10550("CookTime");
        cookTimeTotal = nbt.method_10550("CookTimeTotal");
        cookStack = nbt.method_10545("CookStack") ? class_1799.field_49266.parse(class_2509.field_11560, nbt.method_10580("CookStack")).result().orElse(class_1799.field_8037) : class_1799.field_8037;
    }

    protected void method_11007(class_2487 nbt, class_7225.class_7874 lookup) {  // writeNbt
        nbt.method_10569("UnlitFuelBurnTime", unlitFuelBurnTime);
        nbt.method_10569("FuelBurnTime", fuelBurnTime);
        nbt.method_10569("CookTime", cookTime);
        nbt.method_10569("CookTimeTotal", cookTimeTotal);
        if (!cookStack.method_7960()) class_1799.field_49266.encodeStart(class_2509.field_11560, cookStack).result().ifPresent(t -> nbt.method_10566("CookStack", t));
    }
}
