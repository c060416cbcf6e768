// Stand-in for Minecraft's fluid.FluidState.
package net.minecraft;

public final class class_3610 extends class_2688<class_3611, class_3610> {  // FluidState
    public class_3610(class_3611 fluid, java.util.Map<class_2769<?>, java.lang.Comparable<?>> entries) {
        super(fluid, entries);
    }

    public class_3611 method_15772() { return owner; }  // getFluid
    public boolean method_15771() { return owner.method_15793(this); }  // isStill
    public boolean method_15769() { return owner.method_15794(); }  // isEmpty
    public int method_15761() { return owner.method_15779(this); }  // getLevel
    public boolean method_39360(class_3611 arg0) { return owner == arg0; }  // isOf
    public boolean method_15767(class_6862<class_3611> arg0) { return owner.method_15791(arg0); }  // isIn
    // getHeight: full under the same fluid, else its level over 9.
    public float method_15763(class_1922 arg0, class_2338 arg1) {
        if (method_15769()) return 0.0F;
        return owner.method_15780(arg0.method_8316(arg1.method_10084()).method_15772()) ? 1.0F : method_15761() / 9.0F;
    }
    public class_2680 method_15759() { return owner.method_15790(this); }  // getBlockState
}
