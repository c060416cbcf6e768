// Stand-in for Minecraft's entity.Targeter.
package net.minecraft;

public interface class_8152 {  // Targeter
    class_1309 method_5968();  // getTarget
}
