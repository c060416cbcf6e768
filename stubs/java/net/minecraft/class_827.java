// Stand-in for Minecraft's client.render.block.entity.BlockEntityRenderer.
package net.minecraft;

public interface class_827<T extends class_2586> {  // BlockEntityRenderer
    void method_3569(T arg0, float arg1, class_4587 arg2, class_4597 arg3, int arg4, int arg5);  // render
}
