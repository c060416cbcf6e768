// Stand-in for Minecraft's state.StateManager.
package net.minecraft;

public class class_2689<O, S extends class_2688<O, S>> {  // StateManager
    public final O owner;
    public final com.google.common.collect.ImmutableSortedMap<java.lang.String, class_2769<?>> properties;
    public final class_2689.class_2691<O, S> factory;
    public final java.util.Map<java.util.Map<class_2769<?>, java.lang.Comparable<?>>, S> states = new java.util.HashMap<>();
    public com.google.common.collect.ImmutableList<S> allStates;

    protected class_2689(O owner, class_2689.class_2691<O, S> factory, java.util.Map<java.lang.String, class_2769<?>> properties) {
        this.owner = owner;
        this.factory = factory;
        this.properties = com.google.common.collect.ImmutableSortedMap.copyOf(properties);
    }

    public S stateFor(java.util.Map<class_2769<?>, java.lang.Comparable<?>> entries) {
        S s = states.get(entries);
        if (s == null) {
            s = factory.create(owner, entries);
            s.manager = this;
            states.put(java.util.Map.copyOf(entries), s);
        }
        return s;
    }

    public com.google.common.collect.ImmutableList<S> method_11662() {  // getStates
        if (allStates == null) {
            java.util.List<java.util.Map<class_2769<?>, java.lang.Comparable<?>>> combos = new java.util.ArrayList<>();
            combos.add(new java.util.LinkedHashMap<>());
            for (class_2769<?> p : properties.values()) {
                java.util.List<java.util.Map<class_2769<?>, java.lang.Comparable<?>>> next = new java.util.ArrayList<>();
                for (java.util.Map<class_2769<?>, java.lang.Comparable<?>> c : combos) {
                    for (java.lang.Comparable<?> v : p.method_11898()) {
                        java.util.Map<class_2769<?>, java.lang.Comparable<?>> m = new java.util.LinkedHashMap<>(c);
                        m.put(p, v);
                        next.add(m);
                    }
                }
                combos = next;
            }
            com.google.common.collect.ImmutableList.Builder<S> b = com.google.common.collect.ImmutableList.builder();
            for (java.util.Map<class_2769<?>, java.lang.Comparable<?>> m : combos) b.add(stateFor(m));
            allStates = b.build();
        }
        return allStates;
    }

    public class_2769<?> method_11663(java.lang.String arg0) { return properties.get(arg0); }  // getProperty

    public S method_11664() {  // getDefaultState
        java.util.Map<class_2769<?>, java.lang.Comparable<?>> m = new java.util.LinkedHashMap<>();
        for (class_2769<?> p : properties.values()) m.put(p, p.method_11898().iterator().next());
        return stateFor(m);
    }

    public static class class_2690<O, S extends class_2688<O, S>> {  // StateManager$Builder
        public final O owner;
        public final java.util.Map<java.lang.String, class_2769<?>> namedProperties = new java.util.LinkedHashMap<>();

        public class_2690(O owner) {
            this.owner = owner;
        }

        public class_2689.class_2690<O, S> method_11667(class_2769<?>... arg0) {  // add
            for (class_2769<?> p : arg0) {
                if (namedProperties.containsKey(p.method_11899())) throw new java.lang.IllegalArgumentException(owner + " has duplicate property: " + p.method_11899());
                namedProperties.put(p.method_11899(), p);
            }
            return this;
        }

        public class_2689<O, S> method_11668(java.util.function.Function<O, S> defaultStateGetter, class_2689.class_2691<O, S> factory) {  // build
            return new class_2689<>(owner, factory, namedProperties);
        }
    }

    public interface class_2691<O, S> {  // StateManager$Factory
        S create(O owner, java.util.Map<class_2769<?>, java.lang.Comparable<?>> entries);
    }
}
