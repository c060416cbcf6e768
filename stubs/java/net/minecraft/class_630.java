// Stand-in for Minecraft's client.model.ModelPart.
package net.minecraft;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class class_630 {  // ModelPart
    public float field_3657;  // pivotX
    public float field_3656;  // pivotY
    public float field_3655;  // pivotZ
    public float field_3654;  // pitch
    public float field_3675;  // yaw
    public float field_3674;  // roll
    public boolean field_3665 = true;  // visible
    public final List<float[]> cuboids;
    public final Map<String, class_630> children;
    public class_5603 defaultTransform = class_5603.field_27701;

    public class_630(List<float[]> cuboids, Map<String, class_630> children) {
        this.cuboids = cuboids;
        this.children = new HashMap<>(children);
    }

    public class_5603 method_32084() { return class_5603.method_32091(field_3657, field_3656, field_3655, field_3654, field_3675, field_3674); }  // getTransform
    public void method_22698(class_4587 arg0, class_4588 arg1, int arg2, int arg3) { }  // render
    public void method_17138(class_630 arg0) {  // copyTransform
        field_3657 = arg0.field_3657;
        field_3656 = arg0.field_3656;
        field_3655 = arg0.field_3655;
        field_3654 = arg0.field_3654;
        field_3675 = arg0.field_3675;
        field_3674 = arg0.field_3674;
    }
    public void method_32085(class_5603 arg0) {  // setTransform
        field_3657 = arg0.pivotX;
        field_3656 = arg0.pivotY;
        field_3655 = arg0.pivotZ;
        field_3654 = arg0.pitch;
        field_3675 = arg0.yaw;
        field_3674 = arg0.roll;
    }
    public class_630 method_32086(java.lang.String arg0) { return children.computeIfAbsent(arg0, k -> new class_630(List.of(), Map.of())); }  // getChild
    public void method_41923() { method_32085(defaultTransform); }  // resetTransform
}
