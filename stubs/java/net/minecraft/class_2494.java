// Stand-in for Minecraft's nbt.NbtFloat.
package net.minecraft;

public class class_2494 extends class_2514 {  // NbtFloat
    private final float value;

    private class_2494(float value) { this.value = value; }
    public static class_2494 of(float value) { return new class_2494(value); }
    public java.lang.Number method_10702() { return value; }  // numberValue
    public byte method_10711() { return 5; }  // getType
}
