// Stand-in for Minecraft's item.BucketItem.
package net.minecraft;

public class class_1755 extends class_1792 implements class_5633 {  // BucketItem
    public final class_3611 fluid;
    public class_1755(class_3611 arg0, class_1792.class_1793 arg1) { super(arg1); fluid = arg0; }
}
