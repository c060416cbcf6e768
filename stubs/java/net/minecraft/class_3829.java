// Stand-in for Minecraft's util.Clearable.
package net.minecraft;

public interface class_3829 {  // Clearable
    void method_5448();  // clear
}
