// Stand-in for Minecraft's block.SculkSensorBlock.
package net.minecraft;

public class class_5703 extends class_2237 {  // SculkSensorBlock
    public static final class_2758 POWER = class_2758.method_11867("power", 0, 15);

    public class_5703(class_4970.class_2251 settings) {
        super(settings);
        method_9590(field_10647.method_11664().method_11657(POWER, 0));
    }


    protected void method_9515(class_2689.class_2690<class_2248, class_2680> arg0) { arg0.method_11667(POWER); }
    public class_2586 method_10123(class_2338 arg0, class_2680 arg1) { return new class_5704(arg0, arg1); }  // createBlockEntity
    public <T extends class_2586> class_5558<T> method_31645(class_1937 arg0, class_2680 arg1, class_2591<T> arg2) {  // getTicker
        return arg0.method_8608() ? null : method_31618(arg2, class_2591.SCULK_SENSOR, (world, pos, state, sensor) -> class_8514.class_8517.tick(world, sensor.listenerData, sensor.callback));
    }
    // setActive: the sensor gives off a signal as strong as the vibration was near.
    public void setActive(class_1937 world, class_2338 pos, class_2680 state, int power) {
        world.method_8652(pos, state.method_11657(POWER, power), 3);
    }
}
