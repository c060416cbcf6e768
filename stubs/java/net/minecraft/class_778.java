// Stand-in for Minecraft's client.render.block.BlockModelRenderer.
package net.minecraft;

public class class_778 {  // BlockModelRenderer
    public void method_3367(class_4587.class_4665 entry, class_4588 vertexConsumer, class_2680 state, class_1087 model, float red, float green, float blue, int light, int overlay) { }  // render
}
