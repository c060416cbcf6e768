// Stand-in for Minecraft's entity.passive.ArmadilloBrain.
package net.minecraft;

public class class_9071 {  // ArmadilloBrain

    public static class class_9072 {  // ArmadilloBrain$RollUpTask
        public void method_55741(class_3218 arg0, class_9069 arg1, long arg2) {  // keepRunning
            if (arg1.method_55714()) arg1.method_55715();
        }
    }
}
