// Stand-in for Minecraft's loot.provider.number.UniformLootNumberProvider.
package net.minecraft;

public record class_5662(class_5658 min, class_5658 max) implements class_5658 {  // UniformLootNumberProvider
    public float method_32454(class_47 arg0) { float lo = min.method_32454(arg0); return lo + arg0.method_294().method_43057() * (max.method_32454(arg0) - lo); }  // nextFloat
    public int method_366(class_47 arg0) { int lo = min.method_366(arg0); return lo + arg0.method_294().method_43048(max.method_366(arg0) - lo + 1); }  // nextInt
}
