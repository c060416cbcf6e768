// Stand-in for Minecraft's predicate.ComponentPredicate.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_9329 {  // ComponentPredicate
    public final Map<class_9331<?>, Object> components;

    public class_9329(Map<class_9331<?>, Object> components) { this.components = components; }
    public static class_9329.class_9330 method_57867() { return new class_9330(); }  // builder

    public static class class_9330 {  // ComponentPredicate$Builder
        private final Map<class_9331<?>, Object> components = new LinkedHashMap<>();

        public <T> class_9329.class_9330 method_57872(class_9331<? super T> type, T value) { components.put(type, value); return this; }  // add
        public class_9329 method_57871() { return new class_9329(components); }  // build
    }
}
