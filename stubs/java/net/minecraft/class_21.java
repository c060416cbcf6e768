// Stand-in for Minecraft's item.map.MapDecorationTypes.
package net.minecraft;

public class class_21 {  // MapDecorationTypes
    public static final class_6880<class_9428> field_110 = register("red_x", 0);  // ?
    public static final class_6880<class_9428> field_46182 = register("jungle_temple", 3699535);  // ?
    public static final class_6880<class_9428> field_46183 = register("swamp_hut", 3699535);  // ?
    public static final class_6880<class_9428> field_50019 = register("trial_chambers", 12741452);  // ?
    public static final class_6880<class_9428> field_88 = register("woodland_mansion", 5393476);  // ?
    public static final class_6880<class_9428> field_98 = register("ocean_monument", 3830373);  // ?

    public static class_6880<class_9428> register(String id, int color) {
        return class_2378.method_47985(class_7923.field_50078, class_2960.method_60656(id), new class_9428(class_2960.method_60656(id), true, color, color != 0, false));
    }
}
