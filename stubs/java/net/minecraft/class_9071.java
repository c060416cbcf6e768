// Stand-in for Minecraft's entity.passive.ArmadilloBrain.
package net.minecraft;

public class class_9071 {  // ArmadilloBrain

    public static class class_9072 {  // ArmadilloBrain$RollUpTask
        public boolean running;

        // The brain's turn: while danger is remembered the task runs, started on the ground by rolling up; when it is forgotten the task stops and the armadillo unrolls.
        public void tick(class_3218 world, class_9069 armadillo, long time) {
            if (running && armadillo.dangerTicks <= 0) {
                running = false;
                armadillo.method_55724();
            } else if (running) {
                method_55741(world, armadillo, time);
            } else if (armadillo.dangerTicks > 0 && armadillo.method_24828()) {
                running = true;
                armadillo.method_55715();
            }
        }
        // keepRunning: rolled up, it is scared; it unrolls as the danger is nearly forgotten, and curls up again if it comes back.
        public void method_55741(class_3218 arg0, class_9069 arg1, long arg2) {
            class_9069.class_9070 state = arg1.method_55718();
            if (arg1.method_55714()) arg1.method_55713(class_9069.class_9070.field_47792);
            else if (state == class_9069.class_9070.field_47792 && arg1.dangerTicks < 30) arg1.method_55713(class_9069.class_9070.field_49084);
            else if (state == class_9069.class_9070.field_49084 && arg1.dangerTicks > 30) arg1.method_55713(class_9069.class_9070.field_47792);
        }
    }
}
