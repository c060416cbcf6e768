// Stand-in for Minecraft's client.render.entity.HorseEntityRenderer.
package net.minecraft;

public class class_910 extends class_927<class_1498, class_583<class_1498>> {  // HorseEntityRenderer
    public class_910(class_5617.class_5618 context) {
        super(context, new class_583<class_1498>() { }, 0.5F);
    }

    public class_2960 method_3931(class_1498 entity) { return method_3983(entity); }  // getTexture
    public class_2960 method_3983(class_1498 arg0) { return null; }  // getTexture
}
