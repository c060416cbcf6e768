// Stand-in for Minecraft's entity.DamageUtil.
package net.minecraft;

public class class_1280 {  // DamageUtil
    public static float method_5496(class_1309 arg0, float arg1, class_1282 arg2, float arg3, float arg4) { return arg1; }  // getDamageLeft
}
