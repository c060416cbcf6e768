// Stand-in for Minecraft's world.SpawnHelper.
package net.minecraft;

public final class class_1948 {  // SpawnHelper
    public static boolean method_8662(class_1922 arg0, class_2338 arg1, class_2680 arg2, class_3610 arg3, class_1299<?> arg4) {  // isClearForSpawn
        return !arg2.method_26234(arg0, arg1) && arg3.method_15769();
    }
}
