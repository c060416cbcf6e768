// Stand-in for Minecraft's client.render.entity.PufferfishEntityRenderer.
package net.minecraft;

public class class_936 extends class_927<class_1454, class_583<class_1454>> {  // PufferfishEntityRenderer
    public class_936(class_5617.class_5618 context) {
        super(context, new class_583<class_1454>() { }, 0.5F);
    }

    public class_2960 method_3931(class_1454 entity) { return method_4096(entity); }  // getTexture
    public class_2960 method_4096(class_1454 arg0) { return class_2960.method_60656("textures/entity/fish/pufferfish.png"); }  // getTexture
}
