// Stand-in for Minecraft's block.entity.AbstractFurnaceBlockEntity.
package net.minecraft;

public abstract class class_2609 extends class_2624 {  // AbstractFurnaceBlockEntity
    public static final java.util.Map<class_1792, java.lang.Integer> FUEL_TIMES = new java.util.LinkedHashMap<>();

    public class_2371<class_1799> inventory = class_2371.method_10213(3, class_1799.field_8037);

    protected class_2609(class_2591<?> type, class_2338 pos, class_2680 state) {
        super(type, pos, state);
    }

    public class_2371<class_1799> getHeldStacks() { return inventory; }
    // createFuelTimeMap: the furnace fuels with their burn ticks, made once and kept.
    public static java.util.Map<class_1792, java.lang.Integer> method_11196() {
        if (FUEL_TIMES.isEmpty()) {
            fuel(20000, "lava_bucket");
            fuel(2400, "blaze_rod");
            fuel(1600, "coal", "charcoal");
            fuel(300, "oak_log", "spruce_log", "birch_log", "jungle_log", "acacia_log", "cherry_log", "dark_oak_log", "mangrove_log", "crafting_table", "bow", "fishing_rod");
            fuel(200, "wooden_sword", "wooden_shovel", "wooden_pickaxe", "wooden_axe", "wooden_hoe");
            fuel(100, "stick");
        }
        return FUEL_TIMES;
    }

    private static void fuel(int ticks, java.lang.String... ids) {
        for (java.lang.String id : ids) FUEL_TIMES.put(class_7923.field_41178.method_10223(class_2960.method_60656(id)), ticks);
    }
}
