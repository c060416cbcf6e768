// Stand-in for Minecraft's registry.SimpleRegistry.
package net.minecraft;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Stream;

public class class_2370<T> implements class_2378<T> {  // SimpleRegistry
    private final class_5321<? extends class_2378<T>> key;
    private final Map<class_2960, class_6880.class_6883<T>> byId = new LinkedHashMap<>();
    private final Map<T, class_6880.class_6883<T>> byValue = new IdentityHashMap<>();
    private final List<T> rawIds = new ArrayList<>();
    private final Map<class_6862<T>, List<class_6880<T>>> tags = new LinkedHashMap<>();

    public class_2370(class_5321<? extends class_2378<T>> key) { this.key = key; }

    public class_6880.class_6883<T> add(class_5321<T> key, T value) {
        class_6880.class_6883<T> ref = new class_6880.class_6883<>(this, key, value);
        byId.put(key.method_29177(), ref);
        if (byValue.put(value, ref) == null) rawIds.add(value);
        return ref;
    }
    public void setTag(class_6862<T> tag, List<class_6880<T>> entries) { tags.put(tag, new ArrayList<>(entries)); }
    public boolean isIn(class_6880<T> entry, class_6862<T> tag) {
        List<class_6880<T>> l = tags.get(tag);
        return l != null && l.stream().anyMatch(e -> e.method_55838(entry));
    }

    public T method_29107(class_5321<T> key) { return key == null ? null : method_10223(key.method_29177()); }
    public T method_10223(class_2960 id) { class_6880.class_6883<T> r = byId.get(id); return r == null ? null : r.comp_349(); }
    public Optional<class_6880.class_6883<T>> method_40264(class_5321<T> key) { return Optional.ofNullable(byId.get(key.method_29177())); }
    public Optional<T> method_17966(class_2960 id) { return method_55841(id).map(class_6880.class_6883::comp_349); }
    public Optional<class_6885.class_6888<T>> method_40266(class_6862<T> tag) {
        List<class_6880<T>> l = tags.get(tag);
        return l == null ? Optional.empty() : Optional.of(new class_6885.class_6888<>(tag, l));
    }
    public class_2960 method_10221(T value) { class_6880.class_6883<T> r = byValue.get(value); return r == null ? null : r.method_40237().method_29177(); }
    public Optional<class_6880.class_6883<T>> method_55841(class_2960 id) { return Optional.ofNullable(byId.get(id)); }
    public Iterable<class_6880<T>> method_40286(class_6862<T> tag) { return tags.getOrDefault(tag, List.of()); }
    public class_5321<? extends class_2378<T>> method_30517() { return key; }
    public boolean method_10250(class_2960 id) { return byId.containsKey(id); }
    public class_6880<T> method_47983(T value) { class_6880.class_6883<T> r = byValue.get(value); return r != null ? r : new class_6880.class_6881<>(value); }
    public Stream<class_6880.class_6883<T>> method_40270() { return byId.values().stream(); }
    public T method_10200(int index) { return index >= 0 && index < rawIds.size() ? rawIds.get(index) : null; }
    public int method_10206(T value) { return rawIds.indexOf(value); }
    public Iterator<T> iterator() { return rawIds.iterator(); }
    @Override public String toString() { return "Registry[" + key + "]"; }
}
