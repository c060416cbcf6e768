// Stand-in for Minecraft's client.render.entity.EntityRenderer.
package net.minecraft;

public abstract class class_897<T extends class_1297> {  // EntityRenderer
    public final class_5617.class_5618 context;

    public class_897(class_5617.class_5618 context) {
        this.context = context;
    }

    public void method_3936(T arg0, float arg1, float arg2, class_4587 arg3, class_4597 arg4, int arg5) { }  // render
    public abstract class_2960 method_3931(T entity);  // getTexture
}
