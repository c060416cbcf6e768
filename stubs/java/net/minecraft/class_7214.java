// Stand-in for Minecraft's client.render.entity.TadpoleEntityRenderer.
package net.minecraft;

public class class_7214 extends class_927<class_7110, class_583<class_7110>> {  // TadpoleEntityRenderer
    public class_7214(class_5617.class_5618 context) {
        super(context, new class_583<class_7110>() { }, 0.5F);
    }

    public class_2960 method_3931(class_7110 entity) { return method_41966(entity); }  // getTexture
    public class_2960 method_41966(class_7110 arg0) { return class_2960.method_60656("textures/entity/tadpole/tadpole.png"); }  // getTexture
}
