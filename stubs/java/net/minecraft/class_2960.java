// Stand-in for Minecraft's util.Identifier.
package net.minecraft;

public class class_2960 implements Comparable<class_2960> {  // Identifier
    public static final com.mojang.serialization.Codec<class_2960> field_25139 = com.mojang.serialization.Codec.STRING.comapFlatMap(  // CODEC
            s -> { class_2960 id = method_12829(s); return id != null ? com.mojang.serialization.DataResult.success(id) : com.mojang.serialization.DataResult.error(() -> "Not a valid resource location: " + s); },
            class_2960::toString);
    private final String namespace;
    private final String path;

    private class_2960(String namespace, String path) { this.namespace = namespace; this.path = path; }
    private static boolean valid(String s, boolean path) {
        for (char c : s.toCharArray()) if (!(c >= 'a' && c <= 'z' || c >= '0' && c <= '9' || c == '_' || c == '-' || c == '.' || path && c == '/')) return false;
        return true;
    }
    public static class_2960 method_60655(String namespace, String path) {  // of
        if (!valid(namespace, false) || !valid(path, true)) throw new IllegalArgumentException("Non [a-z0-9/._-] character in identifier: " + namespace + ":" + path);
        return new class_2960(namespace, path);
    }
    public static class_2960 method_60654(String id) {  // of
        int i = id.indexOf(':');
        return i < 0 ? method_60656(id) : method_60655(i == 0 ? "minecraft" : id.substring(0, i), id.substring(i + 1));
    }
    public static class_2960 method_60656(String path) { return method_60655("minecraft", path); }  // ofVanilla
    public static class_2960 method_12829(String id) {  // tryParse
        try { return method_60654(id); } catch (IllegalArgumentException e) { return null; }
    }
    public String method_12836() { return namespace; }  // getNamespace
    public String method_12832() { return path; }  // getPath
    public class_2960 method_45134(java.util.function.UnaryOperator<String> f) { return method_60655(namespace, f.apply(path)); }  // withPath
    @Override public boolean equals(Object o) { return o instanceof class_2960 id && id.namespace.equals(namespace) && id.path.equals(path); }
    @Override public int hashCode() { return 31 * namespace.hashCode() + path.hashCode(); }
    @Override public String toString() { return namespace + ":" + path; }
    @Override public int compareTo(class_2960 o) { int c = path.compareTo(o.path); return c != 0 ? c : namespace.compareTo(o.namespace); }
}
