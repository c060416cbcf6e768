// Stand-in for Minecraft's util.shape.VoxelShape.
package net.minecraft;

import java.util.List;

public class class_265 {  // VoxelShape
    private final List<class_238> boxes;

    public class_265(List<class_238> boxes) { this.boxes = List.copyOf(boxes); }
    public boolean method_1110() { return boxes.isEmpty(); }  // isEmpty
    public double method_1105(class_2350.class_2351 axis) {  // getMax
        double max = Double.NEGATIVE_INFINITY;
        for (class_238 b : boxes) max = Math.max(max, axis == class_2350.class_2351.field_11048 ? b.field_1320 : axis == class_2350.class_2351.field_11052 ? b.field_1325 : b.field_1324);
        return max;
    }
    public java.util.List<class_238> method_1090() { return boxes; }  // getBoundingBoxes
}
