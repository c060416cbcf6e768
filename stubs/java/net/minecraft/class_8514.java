// Stand-in for Minecraft's world.event.Vibrations.
package net.minecraft;

public interface class_8514 {  // Vibrations
    class_8514.class_8515 method_51298();  // getVibrationListenerData
    class_8514.class_5719 method_51299();  // getVibrationCallback

    interface class_5719 {  // Vibrations$Callback
        int method_49797();  // getRange
        class_5716 method_51300();  // getPositionSource
    }

    class class_8515 {  // Vibrations$ListenerData
    }

    class class_8516 implements class_5714 {  // Vibrations$VibrationListener
        public final class_8514 receiver;

        public class_8516(class_8514 receiver) {
            this.receiver = receiver;
        }

        public class_5716 method_32946() { return receiver.method_51299().method_51300(); }
        public int method_32948() { return receiver.method_51299().method_49797(); }
        public boolean method_32947(class_3218 arg0, class_6880<class_5712> arg1, class_5712.class_7397 arg2, class_243 arg3) { return true; }  // listen
    }

    interface class_8517 {  // Vibrations$Ticker
    }
}
