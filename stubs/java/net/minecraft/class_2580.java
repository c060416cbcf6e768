// Stand-in for Minecraft's block.entity.BeaconBlockEntity.
package net.minecraft;

public class class_2580 extends class_2586 {  // BeaconBlockEntity
    public int level;

    public class_2580(class_2338 pos, class_2680 state) {
        super(class_2591.BEACON, pos, state);
    }

    public static void method_16896(class_1937 arg0, class_2338 arg1, class_2680 arg2, class_2580 arg3) { }  // tick

    public static class class_2581 {  // BeaconBlockEntity$BeamSegment
    }
}
