// Stand-in for Minecraft's item.SmithingTemplateItem.
package net.minecraft;

public class class_8052 extends class_1792 {  // SmithingTemplateItem
    public class_8052(class_1792.class_1793 arg0) { super(arg0); }
    public void method_7851(class_1799 arg0, class_1792.class_9635 arg1, java.util.List<class_2561> arg2, class_1836 arg3) { }  // appendTooltip
}
