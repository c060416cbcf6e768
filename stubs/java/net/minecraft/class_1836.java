// Stand-in for Minecraft's item.tooltip.TooltipType.
package net.minecraft;

public interface class_1836 {  // TooltipType

    public static class class_1837 implements class_1836 {  // TooltipType$Default
    }
}
