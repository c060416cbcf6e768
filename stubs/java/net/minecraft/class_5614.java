// Stand-in for Minecraft's client.render.block.entity.BlockEntityRendererFactory.
package net.minecraft;

@FunctionalInterface
public interface class_5614<T extends class_2586> {  // BlockEntityRendererFactory
    class_827<T> create(class_5614.class_5615 ctx);

    class class_5615 {  // BlockEntityRendererFactory$Context
        public final class_5599 layerRenderDispatcher;

        public class_5615(class_5599 layerRenderDispatcher) {
            this.layerRenderDispatcher = layerRenderDispatcher;
        }

        public class_5599 method_32142() { return layerRenderDispatcher; }  // getLayerRenderDispatcher
    }
}
