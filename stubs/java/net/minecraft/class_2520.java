// Stand-in for Minecraft's nbt.NbtElement.
package net.minecraft;

public interface class_2520 {  // NbtElement
    byte method_10711();  // getType
    class_2520 method_10707();  // copy
    java.lang.String method_10714();  // asString
}
