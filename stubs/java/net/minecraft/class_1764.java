// Stand-in for Minecraft's item.CrossbowItem.
package net.minecraft;

public class class_1764 extends class_1792 {  // CrossbowItem
    public class_1764(class_1792.class_1793 arg0) { super(arg0); }
    public static int method_7775(class_1799 arg0, class_1309 arg1) { return 25; }  // getPullTime
}
