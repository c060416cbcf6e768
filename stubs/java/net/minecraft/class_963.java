// Stand-in for Minecraft's client.render.entity.VillagerEntityRenderer.
package net.minecraft;

public class class_963 extends class_927<class_1646, class_620<class_1646>> {  // VillagerEntityRenderer
    public class_963(class_5617.class_5618 context) {
        super(context, new class_620<>(new class_630(java.util.List.of(), java.util.Map.of())), 0.5F);
    }

    public class_2960 method_3931(class_1646 entity) { return method_4151(entity); }  // getTexture
    public class_2960 method_4151(class_1646 arg0) { return class_2960.method_60656("textures/entity/villager/villager.png"); }  // getTexture
}
