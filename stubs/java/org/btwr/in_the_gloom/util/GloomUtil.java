// Stand-in for in_the_gloom's util.GloomUtil.
package org.btwr.in_the_gloom.util;

import net.minecraft.class_1657;

public class GloomUtil {
    public static boolean canGetGloom(class_1657 player) {
        return false;
    }
}
