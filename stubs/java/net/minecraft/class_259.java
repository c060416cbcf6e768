// Stand-in for Minecraft's util.shape.VoxelShapes.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_259 {  // VoxelShapes
    private static final class_265 EMPTY = new class_265(List.of());
    private static final class_265 FULL = new class_265(List.of(new class_238(0, 0, 0, 1, 1, 1)));

    public static class_265 method_1073() { return EMPTY; }  // empty
    public static class_265 method_1077() { return FULL; }  // fullCube
    public static class_265 method_1081(double x1, double y1, double z1, double x2, double y2, double z2) { return new class_265(List.of(new class_238(x1, y1, z1, x2, y2, z2))); }  // cuboid
    public static class_265 method_1084(class_265 a, class_265 b) {  // union
        List<class_238> l = new ArrayList<>(a.method_1090());
        l.addAll(b.method_1090());
        return new class_265(l);
    }
}
