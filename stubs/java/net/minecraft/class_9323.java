// Stand-in for Minecraft's component.ComponentMap.
package net.minecraft;

public interface class_9323 {  // ComponentMap
    <T> T method_57829(class_9331<? extends T> arg0);  // get
    default <T> T method_57830(class_9331<? extends T> arg0, T arg1) { T v = method_57829(arg0); return v != null ? v : arg1; }  // getOrDefault
    java.util.Set<class_9331<?>> method_57831();  // getTypes

    public static class class_9324 {  // ComponentMap$Builder
        public final java.util.Map<class_9331<?>, Object> map = new java.util.LinkedHashMap<>();
        public <T> class_9323.class_9324 method_57840(class_9331<T> arg0, T arg1) { if (arg1 == null) map.remove(arg0); else map.put(arg0, arg1); return this; }  // add
        public class_9323 method_57838() {  // build
            java.util.Map<class_9331<?>, Object> m = new java.util.LinkedHashMap<>(map);
            return new class_9323() {
                @SuppressWarnings("unchecked") public <T> T method_57829(class_9331<? extends T> arg0) { return (T) m.get(arg0); }
                public java.util.Set<class_9331<?>> method_57831() { return java.util.Collections.unmodifiableSet(m.keySet()); }
            };
        }
    }
}
