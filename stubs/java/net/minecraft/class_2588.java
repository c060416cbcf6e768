// Stand-in for Minecraft's text.TranslatableTextContent.
package net.minecraft;

public class class_2588 implements class_7417 {  // TranslatableTextContent
    private final java.lang.String key;
    private final java.lang.Object[] args;

    public class_2588(java.lang.String key, java.lang.Object[] args) { this.key = key; this.args = args; }
    public java.lang.String method_11022() { return key; }  // getKey
    public java.lang.Object[] method_11023() { return args; }  // getArgs
    public java.lang.String asString() { return key; }
}
