// Stand-in for Minecraft's block.AbstractFireBlock.
package net.minecraft;

public abstract class class_4770 extends class_2248 {  // AbstractFireBlock
    public final float damage;

    public class_4770(class_4970.class_2251 settings, float damage) {
        super(settings);
        this.damage = damage;
    }


    public static class_2680 method_24416(class_1922 arg0, class_2338 arg1) {  // getState
        return class_4775.method_26158(arg0.method_8320(arg1.method_10074())) ? class_2246.field_22089.method_9564() : class_2246.field_10036.method_9564();
    }
    // canPlaceAt: air, where the fire that would burn there can stand.
    public static boolean method_30032(class_1937 arg0, class_2338 arg1, class_2350 arg2) { return arg0.method_8320(arg1).method_26215() && method_24416(arg0, arg1).method_26184(arg0, arg1); }
}
