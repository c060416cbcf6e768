// Stand-in for Minecraft's item.BowItem.
package net.minecraft;

public class class_1753 extends class_1792 {  // BowItem
    public class_1753(class_1792.class_1793 arg0) { super(arg0); }
    public void method_7840(class_1799 arg0, class_1937 arg1, class_1309 arg2, int arg3) { float f = method_7722(method_7881(arg0, arg2) - arg3); }  // onStoppedUsing
    public static float method_7722(int arg0) { float f = arg0 / 20.0F; f = (f * f + f * 2.0F) / 3.0F; return Math.min(f, 1.0F); }  // getPullProgress
}
