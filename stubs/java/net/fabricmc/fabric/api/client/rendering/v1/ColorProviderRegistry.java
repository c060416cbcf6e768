// Stand-in for Fabric API's ColorProviderRegistry.
package net.fabricmc.fabric.api.client.rendering.v1;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import net.minecraft.class_1935;
import net.minecraft.class_2248;
import net.minecraft.class_322;
import net.minecraft.class_326;

public final class ColorProviderRegistry<T, Provider> {
    public static final ColorProviderRegistry<class_1935, class_326> ITEM = new ColorProviderRegistry<>(true);
    public static final ColorProviderRegistry<class_2248, class_322> BLOCK = new ColorProviderRegistry<>(false);

    private final boolean byItem;
    private final Map<Object, Provider> providers = new ConcurrentHashMap<>();

    private ColorProviderRegistry(boolean byItem) {
        this.byItem = byItem;
    }

    private Object key(T object) {
        return byItem ? ((class_1935) object).method_8389() : object;
    }

    @SafeVarargs
    public final void register(Provider provider, T... objects) {
        for (T object : objects) providers.put(key(object), provider);
    }

    public Provider get(T object) {
        return providers.get(key(object));
    }
}
