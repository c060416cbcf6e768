// Stand-in for Minecraft's client.render.entity.MooshroomEntityRenderer.
package net.minecraft;

public class class_926 extends class_927<class_1438, class_560<class_1438>> {  // MooshroomEntityRenderer
    public class_926(class_5617.class_5618 context) {
        super(context, new class_560<>(new class_630(java.util.List.of(), java.util.Map.of())), 0.5F);
    }

    public class_2960 method_3931(class_1438 entity) { return method_4066(entity); }  // getTexture
    public class_2960 method_4066(class_1438 arg0) { return null; }  // getTexture
}
