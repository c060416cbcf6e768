// Stand-in for tough_environment's item.ModItems.
package org.btwr.tough_environment.item;

import net.minecraft.class_1792;

public class ModItems {
    public static class_1792 CHISEL_DIAMOND;
}
