// Stand-in for Minecraft's client.render.entity.DonkeyEntityRenderer.
package net.minecraft;

public class class_883<T extends class_1492> extends class_927<T, class_583<T>> {  // DonkeyEntityRenderer
    public class_883(class_5617.class_5618 context) {
        super(context, new class_583<T>() { }, 0.5F);
    }

    public class_2960 method_3931(T entity) { return method_3894(entity); }  // getTexture
    public class_2960 method_3894(T arg0) { return null; }  // getTexture
}
