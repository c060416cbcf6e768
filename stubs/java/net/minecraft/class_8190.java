// Stand-in for Minecraft's client.render.entity.SnifferEntityRenderer.
package net.minecraft;

public class class_8190 extends class_927<class_8153, class_583<class_8153>> {  // SnifferEntityRenderer
    public class_8190(class_5617.class_5618 context) {
        super(context, new class_583<class_8153>() { }, 0.5F);
    }

    public class_2960 method_3931(class_8153 entity) { return method_49350(entity); }  // getTexture
    public class_2960 method_49350(class_8153 arg0) { return null; }  // getTexture
}
