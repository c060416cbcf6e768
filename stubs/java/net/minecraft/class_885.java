// Stand-in for Minecraft's client.render.entity.CodEntityRenderer.
package net.minecraft;

public class class_885 extends class_927<class_1431, class_583<class_1431>> {  // CodEntityRenderer
    public class_885(class_5617.class_5618 context) {
        super(context, new class_583<class_1431>() { }, 0.5F);
    }

    public class_2960 method_3931(class_1431 entity) { return method_3897(entity); }  // getTexture
    public class_2960 method_3897(class_1431 arg0) { return class_2960.method_60656("textures/entity/fish/cod.png"); }  // getTexture
}
