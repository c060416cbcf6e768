// Stand-in for Minecraft's client.render.entity.ChickenEntityRenderer.
package net.minecraft;

public class class_882 extends class_927<class_1428, class_583<class_1428>> {  // ChickenEntityRenderer
    public class_882(class_5617.class_5618 context) {
        super(context, new class_583<class_1428>() { }, 0.5F);
    }

    public class_2960 method_3931(class_1428 entity) { return method_3892(entity); }  // getTexture
    public class_2960 method_3892(class_1428 arg0) { return null; }  // getTexture
}
