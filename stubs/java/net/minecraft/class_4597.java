// Stand-in for Minecraft's client.render.VertexConsumerProvider.
package net.minecraft;

public interface class_4597 {  // VertexConsumerProvider
    class_4588 getBuffer(class_1921 layer);
}
