// Stand-in for Minecraft's client.render.entity.FishingBobberEntityRenderer.
package net.minecraft;

public class class_906 extends class_897<class_1536> {  // FishingBobberEntityRenderer
    public class_906(class_5617.class_5618 context) {
        super(context);
    }

    public class_243 method_59755(class_1657 arg0, float arg1, float arg2) {  // getHandPos
        double side = arg0.method_6047().method_31574(class_1802.field_8378) ? 1.0 : -1.0;
        return new class_243(arg0.method_23317() + side, arg0.method_23318(), arg0.method_23321());
    }
    public class_2960 method_3931(class_1536 entity) { return null; }  // getTexture
}
