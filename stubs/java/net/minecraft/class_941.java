// Stand-in for Minecraft's client.render.entity.SheepEntityRenderer.
package net.minecraft;

public class class_941 extends class_927<class_1472, class_601<class_1472>> {  // SheepEntityRenderer
    public class_941(class_5617.class_5618 context) {
        super(context, new class_601<>(new class_630(java.util.List.of(), java.util.Map.of())), 0.5F);
    }

    public class_2960 method_3931(class_1472 entity) { return method_4106(entity); }  // getTexture
    public class_2960 method_4106(class_1472 arg0) { return class_2960.method_60656("textures/entity/sheep/sheep.png"); }  // getTexture
}
