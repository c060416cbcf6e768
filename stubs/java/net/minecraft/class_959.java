// Stand-in for Minecraft's client.render.entity.TropicalFishEntityRenderer.
package net.minecraft;

public class class_959 extends class_927<class_1474, class_583<class_1474>> {  // TropicalFishEntityRenderer
    public class_959(class_5617.class_5618 context) {
        super(context, new class_583<class_1474>() { }, 0.5F);
    }

    public class_2960 method_3931(class_1474 entity) { return method_4141(entity); }  // getTexture
    public class_2960 method_4141(class_1474 arg0) {  // getTexture: by the variety's size
        return class_2960.method_60656(arg0.method_47862().method_47867() == class_1474.class_7991.field_41574 ? "textures/entity/fish/tropical_a.png" : "textures/entity/fish/tropical_b.png");
    }
}
