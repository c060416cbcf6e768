// Stand-in for Minecraft's client.render.entity.SalmonEntityRenderer.
package net.minecraft;

public class class_938 extends class_927<class_1462, class_583<class_1462>> {  // SalmonEntityRenderer
    public class_938(class_5617.class_5618 context) {
        super(context, new class_583<class_1462>() { }, 0.5F);
    }

    public class_2960 method_3931(class_1462 entity) { return method_4101(entity); }  // getTexture
    public class_2960 method_4101(class_1462 arg0) { return class_2960.method_60656("textures/entity/fish/salmon.png"); }  // getTexture
}
