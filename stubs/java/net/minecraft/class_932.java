// Stand-in for Minecraft's client.render.entity.PigEntityRenderer.
package net.minecraft;

public class class_932 extends class_927<class_1452, class_583<class_1452>> {  // PigEntityRenderer
    public class_932(class_5617.class_5618 context) {
        super(context, new class_583<class_1452>() { }, 0.5F);
    }

    public class_2960 method_3931(class_1452 entity) { return method_4087(entity); }  // getTexture
    public class_2960 method_4087(class_1452 arg0) { return null; }  // getTexture
}
