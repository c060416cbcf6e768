// Stand-in for Minecraft's client.render.block.BlockModelRenderer.
package net.minecraft;

public class class_778 {  // BlockModelRenderer
    // render: the framebuffer keeps a draw of the block's model, named by the block's id, in the box where the entry puts a
    // block-sized square (in sixteenths of a block).
    public void method_3367(class_4587.class_4665 entry, class_4588 vertexConsumer, class_2680 state, class_1087 model, float red, float green, float blue, int light, int overlay) {  // render
        org.joml.Vector3f a = entry.positionMatrix.transformPosition(new org.joml.Vector3f(0.0F, 0.0F, 0.0F));
        org.joml.Vector3f b = entry.positionMatrix.transformPosition(new org.joml.Vector3f(1.0F, 1.0F, 0.0F));
        class_310.method_1551().framebuffer.draws.add(new class_276.Draw(class_7923.field_41175.method_10221(state.method_26204()), null, Math.round(Math.min(a.x, b.x) * 16),
                Math.round(Math.min(a.y, b.y) * 16), Math.round(Math.max(a.x, b.x) * 16), Math.round(Math.max(a.y, b.y) * 16), -1));
    }
}
