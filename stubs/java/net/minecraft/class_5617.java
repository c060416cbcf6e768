// Stand-in for Minecraft's client.render.entity.EntityRendererFactory.
package net.minecraft;

@FunctionalInterface
public interface class_5617<T extends class_1297> {  // EntityRendererFactory
    class_897<T> create(class_5618 ctx);

    class class_5618 {  // EntityRendererFactory$Context
        public final class_5599 modelLoader;

        public class_5618(class_5599 modelLoader) {
            this.modelLoader = modelLoader;
        }

        public class_5618() {
            this(new class_5599());
        }
    }
}
