// Stand-in for Minecraft's world.ServerWorldAccess.
package net.minecraft;

public interface class_5425 extends class_1936 {  // ServerWorldAccess
    class_3218 method_8410();  // toServerWorld
    default void method_30771(class_1297 arg0) { method_8649(arg0); }  // spawnEntityAndPassengers
}
