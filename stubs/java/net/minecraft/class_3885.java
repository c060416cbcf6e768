// Stand-in for Minecraft's client.render.entity.feature.VillagerClothingFeatureRenderer.
package net.minecraft;

public class class_3885<T extends class_1309, M extends class_583<T>> extends class_3887<T, M> {  // VillagerClothingFeatureRenderer
    public class_3885(class_3883<T, M> context) {
        super(context);
    }

    public void method_4199(class_4587 arg0, class_4597 arg1, int arg2, T arg3, float arg4, float arg5, float arg6, float arg7, float arg8, float arg9) {  // render
        method_17151(arg0, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8, arg9);
    }
    public void method_17151(class_4587 arg0, class_4597 arg1, int arg2, T arg3, float arg4, float arg5, float arg6, float arg7, float arg8, float arg9) { }  // render
}
