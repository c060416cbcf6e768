// Stand-in for Minecraft's item.ArrowItem.
package net.minecraft;

public class class_1744 extends class_1792 {  // ArrowItem
    public class_1744(class_1792.class_1793 arg0) { super(arg0); }
    public class_1665 method_7702(class_1937 arg0, class_1799 arg1, class_1309 arg2, class_1799 arg3) { return null; }  // createArrow
}
