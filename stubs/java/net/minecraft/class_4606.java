// Stand-in for Minecraft's client.render.entity.feature.EyesFeatureRenderer.
package net.minecraft;

public abstract class class_4606<T extends class_1297, M extends class_583<T>> extends class_3887<T, M> {  // EyesFeatureRenderer
    public class_4606(class_3883<T, M> context) {
        super(context);
    }

    public void method_4199(class_4587 arg0, class_4597 arg1, int arg2, T arg3, float arg4, float arg5, float arg6, float arg7, float arg8, float arg9) {  // render
        method_17165().method_60879(arg0, arg1.getBuffer(method_23193()), 15728640, class_4608.field_21444);
    }
    public abstract class_1921 method_23193();  // getEyesTexture
}
