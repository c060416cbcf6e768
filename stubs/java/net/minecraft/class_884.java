// Stand-in for Minecraft's client.render.entity.CowEntityRenderer.
package net.minecraft;

public class class_884 extends class_927<class_1430, class_560<class_1430>> {  // CowEntityRenderer
    public class_884(class_5617.class_5618 context) {
        super(context, new class_560<>(new class_630(java.util.List.of(), java.util.Map.of())), 0.5F);
    }

    public class_2960 method_3931(class_1430 entity) { return method_3895(entity); }  // getTexture
    public class_2960 method_3895(class_1430 arg0) { return class_2960.method_60656("textures/entity/cow/cow.png"); }  // getTexture
}
