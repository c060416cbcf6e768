// Stand-in for Minecraft's client.render.entity.MobEntityRenderer.
package net.minecraft;

public abstract class class_927<T extends class_1308, M extends class_583<T>> extends class_922<T, M> {  // MobEntityRenderer
    public class_927(class_5617.class_5618 context, M model, float shadowRadius) {
        super(context, model, shadowRadius);
    }

    public boolean method_4055(T arg0) { return method_4071(arg0); }  // hasLabel
    public boolean method_4071(T arg0) { return false; }  // hasLabel
    public float method_55832(T arg0) { return method_55833(arg0); }  // getShadowRadius
    public float method_55833(T arg0) { return shadowRadius; }  // getShadowRadius
}
