// Stand-in for Minecraft's client.render.entity.feature.FeatureRenderer.
package net.minecraft;

public abstract class class_3887<T extends class_1297, M extends class_583<T>> {  // FeatureRenderer
    public final class_3883<T, M> context;

    public class_3887(class_3883<T, M> context) {
        this.context = context;
    }

    public abstract void method_4199(class_4587 arg0, class_4597 arg1, int arg2, T arg3, float arg4, float arg5, float arg6, float arg7, float arg8, float arg9);  // render
    public M method_17165() { return context.method_4038(); }  // getContextModel
}
