// Stand-in for Minecraft's block.entity.SculkSensorBlockEntity.
package net.minecraft;

public class class_5704 extends class_2586 implements class_8514, class_5714.class_8513<class_8514.class_8516> {  // SculkSensorBlockEntity
    public final class_8514.class_8515 listenerData = new class_8514.class_8515();
    public final class_8514.class_8516 listener = new class_8514.class_8516(this);
    // its VibrationCallback: it hears 8 blocks around its centre and activates on what arrives.
    public final class_8514.class_5719 callback = new class_8514.class_5719() {
        public int method_49797() { return 8; }  // getRange
        public class_5716 method_51300() { return world -> java.util.Optional.of(class_243.method_24953(field_11867)); }  // getPositionSource
        public void accept(class_3218 world, float distance) {
            if (method_11010().method_26204() instanceof class_5703 sensor) sensor.setActive(world, field_11867, method_11010(), class_8514.getSignalStrength(distance, method_49797()));
        }
    };

    public class_5704(class_2338 pos, class_2680 state) {
        super(class_2591.SCULK_SENSOR, pos, state);
    }

    public class_8514.class_8515 method_51298() { return listenerData; }  // getVibrationListenerData
    public class_8514.class_5719 method_51299() { return callback; }  // getVibrationCallback
    public class_8514.class_8516 method_51358() { return listener; }  // getEventListener
}
