// Stand-in for Minecraft's entity.DamageUtil.
package net.minecraft;

public class class_1280 {  // DamageUtil
    public static float method_5496(class_1309 arg0, float arg1, class_1282 arg2, float arg3, float arg4) {  // getDamageLeft
        float f = 2.0F + arg4 / 4.0F;
        float g = Math.max(arg3 * 0.2F, Math.min(arg3 - arg1 / f, 20.0F));
        return arg1 * (1.0F - g / 25.0F);
    }
}
