// Stand-in for Fabric API's ResourceManagerHelper.
package net.fabricmc.fabric.api.resource;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import net.fabricmc.loader.api.ModContainer;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3264;

public final class ResourceManagerHelper {
    private static final Map<class_3264, ResourceManagerHelper> HELPERS = new EnumMap<>(class_3264.class);
    private static final List<BuiltinPack> BUILTIN_PACKS = new ArrayList<>();

    private final List<IdentifiableResourceReloadListener> listeners = new ArrayList<>();

    private ResourceManagerHelper() {
    }

    public static synchronized ResourceManagerHelper get(class_3264 type) {
        return HELPERS.computeIfAbsent(type, t -> new ResourceManagerHelper());
    }

    public synchronized void registerReloadListener(IdentifiableResourceReloadListener listener) {
        for (IdentifiableResourceReloadListener l : listeners) {
            if (l.getFabricId().equals(listener.getFabricId())) throw new IllegalStateException("Tried to register resource reload listener " + listener.getFabricId() + " twice!");
        }
        listeners.add(listener);
    }

    public synchronized List<IdentifiableResourceReloadListener> listeners() {
        return Collections.unmodifiableList(new ArrayList<>(listeners));
    }

    public static synchronized boolean registerBuiltinResourcePack(class_2960 id, ModContainer container, class_2561 displayName, ResourcePackActivationType activationType) {
        if (container.findPath("resourcepacks/" + id.method_12832()).isEmpty()) return false;
        BUILTIN_PACKS.add(new BuiltinPack(id, container, displayName, activationType));
        return true;
    }

    public static synchronized List<BuiltinPack> builtinPacks() {
        return Collections.unmodifiableList(new ArrayList<>(BUILTIN_PACKS));
    }

    public record BuiltinPack(class_2960 id, ModContainer container, class_2561 displayName, ResourcePackActivationType activationType) {
    }
}
