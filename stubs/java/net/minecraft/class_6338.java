// Stand-in for Minecraft's entity.ai.brain.task.RamImpactTask.
package net.minecraft;

public class class_6338 {  // RamImpactTask
    public void method_36281(class_3218 arg0, class_6053 arg1, long arg2) {  // keepRunning
        for (class_1309 target : arg0.method_8390(class_1309.class, arg1.method_5829(), e -> e != arg1)) {
            double dx = arg1.method_23317() - target.method_23317();
            double dz = arg1.method_23321() - target.method_23321();
            target.method_6005(1.0, dx, dz);
        }
    }
}
