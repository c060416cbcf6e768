// Stand-in for Minecraft's item.FishingRodItem.
package net.minecraft;

public class class_1787 extends class_1792 {  // FishingRodItem
    public class_1787(class_1792.class_1793 arg0) { super(arg0); }
}
