// Stand-in for Better With Time's items.BwtItems.
package com.bwt.items;

import net.minecraft.class_1792;

public class BwtItems {
    public static class_1792 soulUrnItem;
    public static class_1792 broadheadItem;
    public static class_1792 broadheadArrowItem;
    public static class_1792 sawDustItem;
    public static class_1792 gearItem;
}
