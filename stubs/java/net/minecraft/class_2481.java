// Stand-in for Minecraft's nbt.NbtByte.
package net.minecraft;

public class class_2481 extends class_2514 {  // NbtByte
    private final byte value;

    private class_2481(byte value) { this.value = value; }
    public static class_2481 of(byte value) { return new class_2481(value); }
    public java.lang.Number method_10702() { return value; }  // numberValue
    public byte method_10711() { return 1; }  // getType
}
