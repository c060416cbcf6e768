// Stand-in for Minecraft's item.tooltip.TooltipType.
package net.minecraft;

public interface class_1836 {  // TooltipType
    class_1836.class_1837 field_41070 = new class_1836.class_1837();  // BASIC

    public static class class_1837 implements class_1836 {  // TooltipType$Default
    }
}
