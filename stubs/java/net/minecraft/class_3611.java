// Stand-in for Minecraft's fluid.Fluid.
package net.minecraft;

public abstract class class_3611 {  // Fluid
    public final class_2689<class_3611, class_3610> field_15904;  // stateManager
    public class_3610 defaultState;

    protected class_3611() {
        class_2689.class_2690<class_3611, class_3610> builder = new class_2689.class_2690<>(this);
        this.method_15775(builder);
        this.field_15904 = builder.method_11668(class_3611::method_15785, class_3610::new);
        this.defaultState = this.field_15904.method_11664();
    }

    protected void method_15775(class_2689.class_2690<class_3611, class_3610> arg0) { }  // appendProperties
    public final class_3610 method_15785() { return defaultState; }  // getDefaultState
    public class_1792 method_15774() { return class_1802.field_8162; }  // getBucketItem
    public int method_15789(class_4538 arg0) { return 0; }  // getTickRate
    public boolean method_15780(class_3611 arg0) { return arg0 == this; }  // matchesType
    protected boolean method_15777(class_3610 arg0, class_1922 arg1, class_2338 arg2, class_3611 arg3, class_2350 arg4) { return true; }  // canBeReplacedWith
    protected class_2680 method_15790(class_3610 arg0) { return class_2246.field_10124.method_9564(); }  // toBlockState
    protected float method_15784() { return 0.0F; }  // getBlastResistance
    public boolean method_15793(class_3610 arg0) { return false; }  // isStill
    public int method_15779(class_3610 arg0) { return 0; }  // getLevel
    public boolean method_15794() { return false; }  // isEmpty

    public boolean method_15791(class_6862<class_3611> arg0) {  // isIn
        class_6880<class_3611> e = class_7923.field_41173.method_47983(this);
        return e != null && e.method_40220(arg0);
    }
}
