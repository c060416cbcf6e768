// Stand-in for Minecraft's item.tooltip.TooltipAppender.
package net.minecraft;

public interface class_9299 {  // TooltipAppender
    void method_57409(class_1792.class_9635 context, java.util.function.Consumer<class_2561> tooltip, class_1836 type);  // appendTooltip
}
