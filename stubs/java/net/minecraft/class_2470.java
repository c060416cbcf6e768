// Stand-in for Minecraft's util.BlockRotation.
package net.minecraft;

public enum class_2470 {  // BlockRotation
    field_11467, field_11463, field_11464, field_11465;

    public class_2350 method_10503(class_2350 d) {  // rotate
        if (d.method_10166() == class_2350.class_2351.field_11052) return d;
        class_2350 out = d;
        for (int i = 0; i < ordinal(); i++) out = switch (out) { case field_11043 -> class_2350.field_11034; case field_11034 -> class_2350.field_11035; case field_11035 -> class_2350.field_11039; default -> class_2350.field_11043; };
        return out;
    }
}
