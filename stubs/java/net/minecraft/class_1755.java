// Stand-in for Minecraft's item.BucketItem.
package net.minecraft;

public class class_1755 extends class_1792 implements class_5633 {  // BucketItem
    public final class_3611 fluid;
    public class_1755(class_3611 arg0, class_1792.class_1793 arg1) { super(arg1); fluid = arg0; }

    // placeFluid: the still fluid's block goes into air or a replaceable block; a block that can't take it passes the fluid
    // on to the cell in front of the face that was hit.
    public boolean method_7731(class_1657 arg0, class_1937 arg1, class_2338 arg2, class_3965 arg3) {
        if (!(fluid instanceof class_3609 flowable)) return false;
        class_2680 state = arg1.method_8320(arg2);
        if (!state.method_26215() && !state.method_45474()) return arg3 != null && method_7731(arg0, arg1, arg3.method_17777().method_10093(arg3.method_17780()), null);
        return arg1.method_8652(arg2, flowable.method_15729(false).method_15759(), 11);
    }

    public void method_7728(class_1657 arg0, class_1937 arg1, class_1799 arg2, class_2338 arg3) { }  // onEmptied
}
