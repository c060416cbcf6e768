// Stand-in for Minecraft's block.enums.DoubleBlockHalf.
package net.minecraft;

public enum class_2756 implements class_3542 {  // DoubleBlockHalf
    field_12609("upper"), field_12607("lower");

    public final java.lang.String name;

    class_2756(java.lang.String name) {
        this.name = name;
    }

    public java.lang.String method_15434() { return name; }
}
