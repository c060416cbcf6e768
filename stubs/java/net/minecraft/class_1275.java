// Stand-in for Minecraft's util.Nameable.
package net.minecraft;

public interface class_1275 {  // Nameable
    default class_2561 method_5476() { return method_5477(); }  // getDisplayName
    class_2561 method_5477();  // getName
}
