// Stand-in for Minecraft's client.render.entity.EntityRenderDispatcher.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_898 implements class_4013 {  // EntityRenderDispatcher
    public final Map<class_1299<?>, class_897<?>> renderers = new HashMap<>();
    // The vanilla renderer factories of the entity types the jobs draw (EntityRenderers).
    public static final Map<class_1299<?>, java.util.function.Function<class_5617.class_5618, class_897<?>>> FACTORIES = new HashMap<>(Map.of(class_1299.field_6085, class_884::new,
            class_1299.field_6115, class_941::new, class_1299.field_6055, class_969::new, class_1299.field_6114, class_898::squid,
            class_1299.field_6044, class_902::new, class_1299.field_6070, class_885::new));
    static {
        FACTORIES.putAll(Map.of(class_1299.field_6073, class_938::new, class_1299.field_6062, class_936::new, class_1299.field_6111, class_959::new,
                class_1299.field_37420, class_7214::new, class_1299.field_6077, class_963::new));
    }

    // The squid's renderer (SquidEntityRenderer): a mob renderer with the squid's texture.
    private static class_897<?> squid(class_5617.class_5618 context) {
        return new class_927<class_1477, class_583<class_1477>>(context, new class_583<>() { }, 0.7F) {
            public class_2960 method_3931(class_1477 entity) { return class_2960.method_60656("textures/entity/squid/squid.png"); }
        };
    }

    // reload: each entity type's renderer made anew from its factory.
    public void method_14491(class_3300 arg0) {
        class_5617.class_5618 context = new class_5617.class_5618(class_310.method_1551().method_31974());
        renderers.clear();
        FACTORIES.forEach((type, factory) -> renderers.put(type, factory.apply(context)));
    }

    @SuppressWarnings("unchecked")
    public <T extends class_1297> class_897<? super T> method_3953(T arg0) { return (class_897<? super T>) renderers.get(arg0.method_5864()); }  // getRenderer
    public <E extends class_1297> void method_3954(E arg0, double arg1, double arg2, double arg3, float arg4, float arg5, class_4587 arg6, class_4597 arg7, int arg8) {  // render
        class_897<? super E> renderer = method_3953(arg0);
        if (renderer == null) {
            return;
        }
        arg6.method_22903();
        arg6.method_22904(arg1, arg2, arg3);
        renderer.method_3936(arg0, arg4, arg5, arg6, arg7, arg8);
        arg6.method_22909();
    }
    public <E extends class_1297> boolean method_3950(E arg0, class_4604 arg1, double arg2, double arg3, double arg4) { return true; }  // shouldRender
}
