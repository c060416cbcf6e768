// Stand-in for Minecraft's block.entity.AbstractFurnaceBlockEntity.
package net.minecraft;

public abstract class class_2609 extends class_2624 {  // AbstractFurnaceBlockEntity
    public static final java.util.Map<class_1792, java.lang.Integer> FUEL_TIMES = new java.util.LinkedHashMap<>();

    public class_2371<class_1799> inventory = class_2371.method_10213(3, class_1799.field_8037);

    protected class_2609(class_2591<?> type, class_2338 pos, class_2680 state) {
        super(type, pos, state);
    }

    public class_2371<class_1799> getHeldStacks() { return inventory; }
    public static java.util.Map<class_1792, java.lang.Integer> method_11196() { return FUEL_TIMES; }  // createFuelTimeMap
}
