// Stand-in for in_the_gloom's util.GloomUtil.
package org.btwr.in_the_gloom.util;

import net.minecraft.class_1657;

public class GloomUtil {
    // Any player in play can get gloom; spectators and creative players can't.
    public static boolean canGetGloom(class_1657 player) {
        return !player.method_7325() && !player.method_7337();
    }
}
