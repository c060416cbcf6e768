// Stand-in for Minecraft's client.render.entity.feature.FeatureRendererContext.
package net.minecraft;

public interface class_3883<T extends class_1297, M extends class_583<T>> {  // FeatureRendererContext
    M method_4038();  // getModel
    class_2960 method_3931(T entity);  // getTexture
}
