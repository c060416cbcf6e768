// Stand-in for Minecraft's client.render.block.entity.SkullBlockEntityRenderer.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_836 {  // SkullBlockEntityRenderer
    public static Map<class_2484.class_2485, class_5598> method_32160(class_5599 arg0) {  // getModels
        Map<class_2484.class_2485, class_5598> models = new HashMap<>();
        for (class_2484.class_2486 type : class_2484.class_2486.values()) {
            models.put(type, new class_5598() { });
        }
        return models;
    }
    // renderSkull: a floor skull sits centred in its block, drawn upside down, its head turned by the yaw in degrees.
    public static void method_32161(class_2350 arg0, float arg1, float arg2, class_4587 arg3, class_4597 arg4, int arg5, class_5598 arg6, class_1921 arg7) {  // renderSkull
        arg3.method_22903();
        if (arg0 == null) arg3.method_46416(0.5F, 0.0F, 0.5F);
        arg3.method_22905(-1.0F, -1.0F, 1.0F);
        arg3.method_22907(new org.joml.Quaternionf().rotationY((float) Math.toRadians(arg1)));
        arg6.method_60879(arg3, arg4.getBuffer(arg7), arg5, class_4608.field_21444);
        arg3.method_22909();
    }
}
