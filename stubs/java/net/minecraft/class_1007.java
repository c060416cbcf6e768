// Stand-in for Minecraft's client.render.entity.PlayerEntityRenderer.
package net.minecraft;

public class class_1007 extends class_922<class_742, class_591<class_742>> {  // PlayerEntityRenderer
    public class_1007(class_5617.class_5618 context, boolean slim) {
        super(context, new class_591<>(new class_630(java.util.List.of(), java.util.Map.of()), slim), 0.5F);
    }

    public void method_3936(class_742 arg0, float arg1, float arg2, class_4587 arg3, class_4597 arg4, int arg5) { method_4215(arg0, arg1, arg2, arg3, arg4, arg5); }  // render
    public void method_4215(class_742 arg0, float arg1, float arg2, class_4587 arg3, class_4597 arg4, int arg5) { super.method_3936(arg0, arg1, arg2, arg3, arg4, arg5); }  // render
    public class_2960 method_3931(class_742 entity) { return null; }  // getTexture
}
