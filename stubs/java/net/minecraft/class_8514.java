// Stand-in for Minecraft's world.event.Vibrations.
package net.minecraft;

public interface class_8514 {  // Vibrations
    class_8514.class_8515 method_51298();  // getVibrationListenerData
    class_8514.class_5719 method_51299();  // getVibrationCallback

    // getSignalStrength: 15 beside the listener, down to 1 at the edge of its range.
    static int getSignalStrength(float distance, int range) {
        return Math.max(1, 15 - class_3532.method_15357(15.0 / range * distance));
    }

    interface class_5719 {  // Vibrations$Callback
        int method_49797();  // getRange
        class_5716 method_51300();  // getPositionSource
        void accept(class_3218 world, float distance);
    }

    class class_8515 {  // Vibrations$ListenerData
        public class_6880<class_5712> vibration;  // the event on its way to the listener, from this far, arriving in so many ticks
        public float distance;
        public int delay;
    }

    class class_8516 implements class_5714 {  // Vibrations$VibrationListener
        public final class_8514 receiver;

        public class_8516(class_8514 receiver) {
            this.receiver = receiver;
        }

        public class_5716 method_32946() { return receiver.method_51299().method_51300(); }
        public int method_32948() { return receiver.method_51299().method_49797(); }
        // listen: a listener with no vibration on its way takes this one, which travels a block a tick.
        public boolean method_32947(class_3218 arg0, class_6880<class_5712> arg1, class_5712.class_7397 arg2, class_243 arg3) {  // listen
            class_8514.class_8515 data = receiver.method_51298();
            java.util.Optional<class_243> at = method_32946().method_32956(arg0);
            if (data.vibration != null || at.isEmpty()) return false;
            data.vibration = arg1;
            data.distance = (float) Math.sqrt(at.get().method_1025(arg3));
            data.delay = class_3532.method_15375(data.distance);
            return true;
        }
    }

    interface class_8517 {  // Vibrations$Ticker
        // tick: the vibration on its way arrives when its delay has run out, and the callback takes it.
        static void tick(class_1937 world, class_8514.class_8515 data, class_8514.class_5719 callback) {
            if (!(world instanceof class_3218 server) || data.vibration == null || --data.delay > 0) return;
            data.vibration = null;
            callback.accept(server, data.distance);
        }
    }
}
