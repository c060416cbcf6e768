// Stand-in for Minecraft's nbt.NbtInt.
package net.minecraft;

public class class_2497 extends class_2514 {  // NbtInt
    private final int value;

    private class_2497(int value) { this.value = value; }
    public static class_2497 of(int value) { return new class_2497(value); }
    public java.lang.Number method_10702() { return value; }  // numberValue
    public byte method_10711() { return 3; }  // getType
}
