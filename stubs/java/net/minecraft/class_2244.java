// Stand-in for Minecraft's block.BedBlock.
package net.minecraft;

public class class_2244 extends class_2248 {  // BedBlock
    public class_2244(class_4970.class_2251 arg0) { super(arg0); }

    // onUse: the player tries to sleep in the bed.
    public class_1269 method_55766(class_2680 arg0, class_1937 arg1, class_2338 arg2, class_1657 arg3, class_3965 arg4) {
        if (arg1.method_8608()) return class_1269.field_21466;
        arg3.trySleep(arg2);
        return class_1269.field_5812;
    }
}
