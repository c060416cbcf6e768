// Stand-in for Minecraft's entity.CrossbowUser.
package net.minecraft;

public interface class_3745 {  // CrossbowUser
    class_1309 method_5968();  // getTarget
}
