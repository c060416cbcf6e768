// Stand-in for Minecraft's state.State.
package net.minecraft;

public abstract class class_2688<O, S> {  // State
    public final O owner;
    public final java.util.Map<class_2769<?>, java.lang.Comparable<?>> entries;
    public class_2689<O, ?> manager;

    protected class_2688(O owner, java.util.Map<class_2769<?>, java.lang.Comparable<?>> entries) {
        this.owner = owner;
        this.entries = java.util.Collections.unmodifiableMap(new java.util.LinkedHashMap<>(entries));
    }

    public java.util.Collection<class_2769<?>> method_28501() { return entries.keySet(); }  // getProperties
    public boolean method_28498(class_2769<?> arg0) { return entries.containsKey(arg0); }  // contains

    public <T extends java.lang.Comparable<T>> T method_11654(class_2769<T> arg0) {  // get
        java.lang.Comparable<?> v = entries.get(arg0);
        if (v == null) throw new java.lang.IllegalArgumentException("Cannot get property " + arg0 + " as it does not exist in " + owner);
        return arg0.method_11902().cast(v);
    }

    @SuppressWarnings("unchecked")
    public <T extends java.lang.Comparable<T>, V extends T> S method_11657(class_2769<T> arg0, V arg1) {  // with
        java.lang.Comparable<?> old = entries.get(arg0);
        if (old == null) throw new java.lang.IllegalArgumentException("Cannot set property " + arg0 + " as it does not exist in " + owner);
        if (old.equals(arg1)) return (S) this;
        if (!arg0.method_11898().contains(arg1)) throw new java.lang.IllegalArgumentException("Cannot set property " + arg0 + " to " + arg1 + " on " + owner);
        java.util.Map<class_2769<?>, java.lang.Comparable<?>> m = new java.util.LinkedHashMap<>(entries);
        m.put(arg0, arg1);
        return (S) manager.stateFor(m);
    }

    public java.lang.String toString() {
        if (entries.isEmpty()) return java.lang.String.valueOf(owner);
        java.util.StringJoiner j = new java.util.StringJoiner(",", "[", "]");
        for (java.util.Map.Entry<class_2769<?>, java.lang.Comparable<?>> e : entries.entrySet()) j.add(e.getKey().method_11899() + "=" + e.getValue());
        return owner + j.toString();
    }
}
