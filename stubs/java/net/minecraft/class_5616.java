// Stand-in for Minecraft's client.render.block.entity.BlockEntityRendererFactories.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_5616 {  // BlockEntityRendererFactories
    public static final Map<class_2591<?>, class_5614<?>> FACTORIES = new HashMap<>();

    public static <T extends class_2586> void method_32144(class_2591<? extends T> arg0, class_5614<T> arg1) { FACTORIES.put(arg0, arg1); }  // register
}
