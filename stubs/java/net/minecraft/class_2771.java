// Stand-in for Minecraft's block.enums.SlabType.
package net.minecraft;

public enum class_2771 implements class_3542 {  // SlabType
    field_12679("top"), field_12681("bottom"), field_12682("double");

    public final java.lang.String name;

    class_2771(java.lang.String name) {
        this.name = name;
    }

    public java.lang.String method_15434() { return name; }
}
