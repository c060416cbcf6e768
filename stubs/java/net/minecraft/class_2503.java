// Stand-in for Minecraft's nbt.NbtLong.
package net.minecraft;

public class class_2503 extends class_2514 {  // NbtLong
    private final long value;

    private class_2503(long value) { this.value = value; }
    public static class_2503 of(long value) { return new class_2503(value); }
    public java.lang.Number method_10702() { return value; }  // numberValue
    public byte method_10711() { return 4; }  // getType
}
