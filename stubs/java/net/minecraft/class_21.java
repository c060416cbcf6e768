// Stand-in for Minecraft's item.map.MapDecorationTypes.
package net.minecraft;

public class class_21 {  // MapDecorationTypes
    public static final class_6880<class_9428> field_88 = register("mansion", "woodland_mansion", 5393476, true);  // ?
    public static final class_6880<class_9428> field_98 = register("monument", "ocean_monument", 3830373, true);  // ?
    public static final class_6880<class_9428> field_110 = register("red_x", "red_x", -1, false);  // ?
    public static final class_6880<class_9428> field_46182 = register("jungle_temple", "jungle_temple", 3699535, true);  // ?
    public static final class_6880<class_9428> field_46183 = register("swamp_hut", "swamp_hut", 3699535, true);  // ?
    public static final class_6880<class_9428> field_50019 = register("trial_chambers", "trial_chambers", 12741452, true);  // ?

    private static class_6880<class_9428> register(String id, String asset, int color, boolean explorationMapElement) {
        return class_2378.method_47985(class_7923.field_50078, class_2960.method_60656(id), new class_9428(class_2960.method_60656(asset), true, color, explorationMapElement, false));
    }
}
