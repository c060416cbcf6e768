// Stand-in for Minecraft's entity.EntityDimensions.
package net.minecraft;

public class class_4048 {  // EntityDimensions
    public final float width;
    public final float height;

    public class_4048(float width, float height) { this.width = width; this.height = height; }
    public class_238 method_30757(class_243 pos) {  // getBoxAt
        double w = width / 2.0;
        return new class_238(pos.field_1352 - w, pos.field_1351, pos.field_1350 - w, pos.field_1352 + w, pos.field_1351 + height, pos.field_1350 + w);
    }
}
