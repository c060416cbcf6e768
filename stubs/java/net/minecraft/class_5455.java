// Stand-in for Minecraft's registry.DynamicRegistryManager.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public interface class_5455 extends class_7225.class_7874 {  // DynamicRegistryManager
    <E> class_2378<E> method_30530(class_5321<? extends class_2378<? extends E>> key);  // get

    interface class_6890 extends class_5455 {  // DynamicRegistryManager$Immutable
    }

    class class_6891 implements class_6890 {  // DynamicRegistryManager$ImmutableImpl
        private final Map<class_5321<?>, class_2378<?>> registries = new LinkedHashMap<>();

        @SuppressWarnings({"unchecked", "rawtypes"})
        public <E> class_2378<E> method_30530(class_5321<? extends class_2378<? extends E>> key) {
            class_2378<?> r = class_7923.ROOT.get(key);
            if (r == null) r = registries.computeIfAbsent(key, k -> { class_2370 n = new class_2370((class_5321) k); if (k == class_7924.field_41265) class_1893.bootstrap(n); return n; });
            return (class_2378<E>) r;
        }
    }
}
