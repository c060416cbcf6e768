// Stand-in for Minecraft's entity.ai.NoPenaltyTargeting.
package net.minecraft;

public class class_5532 {  // NoPenaltyTargeting
    public static class_243 method_31510(class_1314 arg0, int arg1, int arg2) {  // find
        class_5819 r = arg0.method_59922();
        return new class_243(arg0.method_23317() + r.method_43048(2 * arg1 + 1) - arg1, arg0.method_23318() + r.method_43048(2 * arg2 + 1) - arg2, arg0.method_23321() + r.method_43048(2 * arg1 + 1) - arg1);
    }
}
