// Stand-in for Minecraft's block.SweetBerryBushBlock.
package net.minecraft;

public class class_3830 extends class_2261 {  // SweetBerryBushBlock
    public static final class_2758 field_17000 = class_2741.field_12497;  // AGE

    public class_3830(class_4970.class_2251 settings) {
        super(settings);
        method_9590(field_10647.method_11664().method_11657(field_17000, 0));
    }

    protected void method_9515(class_2689.class_2690<class_2248, class_2680> arg0) { arg0.method_11667(field_17000); }

    protected class_9062 method_55765(class_1799 arg0, class_2680 arg1, class_1937 arg2, class_2338 arg3, class_1657 arg4, class_1268 arg5, class_3965 arg6) {  // onUseWithItem
        return arg1.method_11654(field_17000) != 3 && arg0.method_31574(class_1802.field_8324) ? class_9062.field_47732 : super.method_55765(arg0, arg1, arg2, arg3, arg4, arg5, arg6);
    }

    // onUse: a bush past age 1 gives 1-2 berries (one more when full-grown) and goes back to age 1.
    public class_1269 method_55766(class_2680 arg0, class_1937 arg1, class_2338 arg2, class_1657 arg3, class_3965 arg4) {
        int age = arg0.method_11654(field_17000);
        if (age <= 1) return super.method_55766(arg0, arg1, arg2, arg3, arg4);
        method_9577(arg1, arg2, new class_1799(class_1802.field_16998, 1 + arg1.field_9229.method_43048(2) + (age == 3 ? 1 : 0)));
        arg1.method_8652(arg2, arg0.method_11657(field_17000, 1), 2);
        return class_1269.method_29236(arg1.method_8608());
    }
}
