// Stand-in for Minecraft's entity.ai.brain.task.LookTargetUtil.
package net.minecraft;

public class class_4215 {  // LookTargetUtil
    public static void method_24557(class_1309 arg0, class_1297 arg1, float arg2, int arg3) {  // walkTowards
        if (arg0 instanceof class_1308 mob) mob.method_5942().method_6335(arg1, arg2);
    }
}
