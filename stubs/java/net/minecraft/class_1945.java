// Stand-in for Minecraft's world.ModifiableWorld.
package net.minecraft;

public interface class_1945 {  // ModifiableWorld
    boolean method_8652(class_2338 arg0, class_2680 arg1, int arg2);  // setBlockState
    boolean method_8650(class_2338 arg0, boolean arg1);  // removeBlock
    boolean method_8651(class_2338 arg0, boolean arg1, class_1297 arg2);  // breakBlock
    default boolean method_30092(class_2338 arg0, class_2680 arg1, int arg2, int arg3) { return method_8652(arg0, arg1, arg2); }  // setBlockState
    default boolean method_30093(class_2338 arg0, boolean arg1, class_1297 arg2, int arg3) { return method_8651(arg0, arg1, arg2); }  // breakBlock
    default boolean method_22352(class_2338 arg0, boolean arg1) { return method_8651(arg0, arg1, null); }  // breakBlock
    default boolean method_8649(class_1297 arg0) { return false; }  // spawnEntity
}
