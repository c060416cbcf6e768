// Stand-in for Minecraft's item.ShieldItem.
package net.minecraft;

public class class_1819 extends class_1792 {  // ShieldItem
    public class_1819(class_1792.class_1793 arg0) { super(arg0); }
}
