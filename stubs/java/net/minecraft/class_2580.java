// Stand-in for Minecraft's block.entity.BeaconBlockEntity.
package net.minecraft;

public class class_2580 extends class_2586 {  // BeaconBlockEntity
    static final class_6862<class_2248> BASE_BLOCKS = class_6862.method_40092(class_7924.field_41254, class_2960.method_60656("beacon_base_blocks"));
    public int level;

    public class_2580(class_2338 pos, class_2680 state) {
        super(class_2591.BEACON, pos, state);
    }

    // tick: every 80 ticks a beacon whose beam reaches the sky takes the level of the whole layers of beacon base blocks
    // under it (up to 4), and one whose beam is blocked goes dark.
    public static void method_16896(class_1937 arg0, class_2338 arg1, class_2680 arg2, class_2580 arg3) {  // tick
        int was = arg3.level;
        if (arg0.method_8510() % 80L == 0L) {
            boolean open = true;
            for (int y = arg1.method_10264() + 1; y < arg0.method_31600(); y++) {
                class_2338 at = new class_2338(arg1.method_10263(), y, arg1.method_10260());
                if (arg0.method_8320(at).method_26193(arg0, at) >= 15 && !arg0.method_8320(at).method_27852(class_2246.field_9987)) open = false;
            }
            arg3.level = 0;
            layers:
            for (int layer = 1; open && layer <= 4; layer++) {
                for (int dx = -layer; dx <= layer; dx++) for (int dz = -layer; dz <= layer; dz++) {
                    if (!arg0.method_8320(arg1.method_10069(dx, -layer, dz)).method_26164(BASE_BLOCKS)) break layers;
                }
                arg3.level = layer;
            }
        }
        // btwr's mixin spreads blight from an active beacon; hardcore_spawn's hears of one that goes dark.
        if (!arg0.method_8608() && arg3.level > 0) new org.btwr.core.util.BlightSpreader().checkForBlightSpreadFromBeacon(arg3);
        if (!arg0.method_8608() && was > 0 && arg3.level == 0) new org.btwr.hardcore_spawn.util.BeaconBinder().onBeaconDeactivated(arg3);
    }

    public static class class_2581 {  // BeaconBlockEntity$BeamSegment
    }
}
