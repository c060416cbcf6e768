// Stand-in for Minecraft's util.math.RotationAxis.
package net.minecraft;

import org.joml.Quaternionf;

@FunctionalInterface
public interface class_7833 {  // RotationAxis
    class_7833 field_40714 = rad -> new Quaternionf().rotationX(rad);  // POSITIVE_X
    class_7833 field_40716 = rad -> new Quaternionf().rotationY(rad);  // POSITIVE_Y
    class_7833 field_40718 = rad -> new Quaternionf().rotationZ(rad);  // POSITIVE_Z
    Quaternionf rotation(float rad);
    default Quaternionf rotationDegrees(float deg) { return rotation((float) Math.toRadians(deg)); }
}
