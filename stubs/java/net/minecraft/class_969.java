// Stand-in for Minecraft's client.render.entity.WolfEntityRenderer.
package net.minecraft;

public class class_969 extends class_927<class_1493, class_624<class_1493>> {  // WolfEntityRenderer
    public class_969(class_5617.class_5618 context) {
        super(context, new class_624<>(new class_630(java.util.List.of(), java.util.Map.of())), 0.5F);
    }

    public class_2960 method_3931(class_1493 entity) { return method_4165(entity); }  // getTexture
    public class_2960 method_4165(class_1493 arg0) { return class_2960.method_60656(arg0.method_6181() ? "textures/entity/wolf/wolf_tame.png" : "textures/entity/wolf/wolf.png"); }  // getTexture
}
