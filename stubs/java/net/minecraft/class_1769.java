// Stand-in for Minecraft's item.DyeItem.
package net.minecraft;

public class class_1769 extends class_1792 {  // DyeItem
    public static final java.util.Map<class_1767, class_1769> DYES = new java.util.HashMap<>();
    public final class_1767 color;
    public class_1769(class_1767 arg0, class_1792.class_1793 arg1) { super(arg1); color = arg0; DYES.put(arg0, this); }
    public static class_1769 method_7803(class_1767 arg0) { return DYES.get(arg0); }  // byColor
}
