// Stand-in for Minecraft's registry.Registry.
package net.minecraft;

import java.util.Optional;

public interface class_2378<T> extends class_2359<T> {  // Registry
    T method_29107(class_5321<T> key);  // get
    T method_10223(class_2960 id);  // get
    java.util.Optional<class_6880.class_6883<T>> method_40264(class_5321<T> key);  // getEntry
    java.util.Optional<T> method_17966(class_2960 id);  // getOrEmpty
    java.util.Optional<class_6885.class_6888<T>> method_40266(class_6862<T> tag);  // getEntryList
    class_2960 method_10221(T value);  // getId
    java.util.Optional<class_6880.class_6883<T>> method_55841(class_2960 id);  // getEntry
    java.lang.Iterable<class_6880<T>> method_40286(class_6862<T> tag);  // iterateEntries
    class_5321<? extends class_2378<T>> method_30517();  // getKey
    boolean method_10250(class_2960 id);  // containsId
    class_6880<T> method_47983(T value);  // getEntry
    java.util.stream.Stream<class_6880.class_6883<T>> method_40270();  // streamEntries

    default com.mojang.serialization.Codec<T> method_39673() {  // getCodec
        return class_2960.field_25139.flatXmap(id -> method_17966(id).map(com.mojang.serialization.DataResult::success)
                        .orElseGet(() -> com.mojang.serialization.DataResult.error(() -> "Unknown registry key in " + method_30517() + ": " + id)),
                value -> com.mojang.serialization.DataResult.success(method_10221(value)));
    }

    @SuppressWarnings("unchecked")
    static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T entry) {  // register
        ((class_2370<V>) registry).add(class_5321.method_29179(registry.method_30517(), id), entry);
        return entry;
    }

    @SuppressWarnings("unchecked")
    static <T> class_6880.class_6883<T> method_47985(class_2378<T> registry, class_2960 id, T entry) {  // registerReference
        return ((class_2370<T>) registry).add(class_5321.method_29179(registry.method_30517(), id), entry);
    }
}
