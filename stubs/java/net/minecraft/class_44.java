// Stand-in for Minecraft's loot.provider.number.ConstantLootNumberProvider.
package net.minecraft;

public record class_44(float value) implements class_5658 {  // ConstantLootNumberProvider
    public static class_44 method_32448(float arg0) { return new class_44(arg0); }  // create
    public float method_32454(class_47 arg0) { return value; }  // nextFloat
}
