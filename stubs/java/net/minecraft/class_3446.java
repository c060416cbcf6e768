// Stand-in for Minecraft's stat.StatFormatter.
package net.minecraft;

public interface class_3446 {  // StatFormatter
    class_3446 field_16975 = java.lang.String::valueOf;  // DEFAULT
    java.lang.String format(int value);
}
