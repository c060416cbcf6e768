// Stand-in for Minecraft's nbt.NbtDouble.
package net.minecraft;

public class class_2489 extends class_2514 {  // NbtDouble
    private final double value;

    private class_2489(double value) { this.value = value; }
    public static class_2489 of(double value) { return new class_2489(value); }
    public java.lang.Number method_10702() { return value; }  // numberValue
    public byte method_10711() { return 6; }  // getType
}
