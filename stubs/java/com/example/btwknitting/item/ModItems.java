// Stand-in for btwknitting's item.ModItems.
package com.example.btwknitting.item;

import net.minecraft.class_1792;

public class ModItems {
    public static class_1792 SINEW_EXTRACTION;
    public static class_1792 SINEW;
    public static class_1792 KNITTING_PROJECT;
    public static class_1792 WOOL_KNIT;
    public static class_1792 KNITTING_NEEDLES;
    public static class_1792 BALL_OF_WOOL;
}
