// Stand-in for Minecraft's block.CropBlock.
package net.minecraft;

public class class_2302 extends class_2261 {  // CropBlock
    public static final class_2758 AGE = class_2758.method_11867("age", 0, 7);

    public class_2302(class_4970.class_2251 settings) {
        super(settings);
        method_9590(field_10647.method_11664().method_11657(method_9824(), 0));
    }

    protected void method_9515(class_2689.class_2690<class_2248, class_2680> arg0) { arg0.method_11667(AGE); }
    public class_2758 method_9824() { return AGE; }  // getAgeProperty
    public int method_9827() { return 7; }  // getMaxAge
    public int method_9829(class_2680 arg0) { return arg0.method_11654(method_9824()); }  // getAge
    public class_2680 method_9828(int arg0) { return method_9564().method_11657(method_9824(), arg0); }  // withAge
    public boolean method_9825(class_2680 arg0) { return method_9829(arg0) >= method_9827(); }  // isMature
    protected boolean method_9542(class_2680 arg0) { return !method_9825(arg0); }

    protected void method_9514(class_2680 arg0, class_3218 arg1, class_2338 arg2, class_5819 arg3) {  // randomTick
        int age = method_9829(arg0);
        if (age < method_9827()) arg1.method_8652(arg2, method_9828(age + 1), 2);
    }
}
