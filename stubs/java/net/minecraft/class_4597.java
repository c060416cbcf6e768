// Stand-in for Minecraft's client.render.VertexConsumerProvider.
package net.minecraft;

public interface class_4597 {  // VertexConsumerProvider
    class_4588 getBuffer(class_1921 layer);

    class class_4598 implements class_4597 {  // VertexConsumerProvider$Immediate
        public final java.util.Map<class_1921, class_4588> buffers = new java.util.LinkedHashMap<>();

        public class_4588 getBuffer(class_1921 layer) {
            return buffers.computeIfAbsent(layer, l -> new class_4588() { });
        }
    }
}
