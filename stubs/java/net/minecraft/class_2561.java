// Stand-in for Minecraft's text.Text.
package net.minecraft;

public interface class_2561 extends class_5348 {  // Text
    class_7417 method_10851();  // getContent
    java.util.List<class_2561> method_10855();  // getSiblings
    class_5250 method_27661();  // copy
    default java.lang.String getString() {
        StringBuilder b = new StringBuilder(method_10851().asString());
        for (class_2561 s : method_10855()) b.append(s.getString());
        return b.toString();
    }
    static class_5250 method_43470(java.lang.String text) { java.lang.String t = text; return new class_5250(new class_7417() { public java.lang.String asString() { return t; } }); }  // literal
    static class_5250 method_43471(java.lang.String key) { return new class_5250(new class_2588(key, new java.lang.Object[0])); }  // translatable
    static class_5250 method_43469(java.lang.String key, java.lang.Object... args) { return new class_5250(new class_2588(key, args)); }  // translatable
    static class_5250 method_43473() { return method_43470(""); }  // empty
}
