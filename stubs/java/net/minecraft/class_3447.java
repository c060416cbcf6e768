// Stand-in for Minecraft's structure.SwampHutGenerator.
package net.minecraft;

public class class_3447 extends class_3418 {  // SwampHutGenerator
    public class_3447(class_5819 random, int x, int z) {
        super(null, x, 64, z, 7, 7, 9, class_2350.field_11043);
    }

    public class_3447(class_2487 nbt) {
        super(null, nbt);
    }

    // generate: the hut's spruce floor, its crafting table and its cauldron, inside the chunk's box.
    public void method_14931(class_5281 arg0, class_5138 arg1, class_2794 arg2, class_5819 arg3, class_3341 arg4, class_1923 arg5, class_2338 arg6) {  // generate
        for (int x = 1; x <= 5; x++) for (int z = 1; z <= 7; z++) method_14917(arg0, class_2246.field_9975.method_9564(), x, 1, z, arg4);
        method_14917(arg0, class_2246.field_9980.method_9564(), 3, 2, 6, arg4);
        method_14917(arg0, class_2246.field_10593.method_9564(), 4, 2, 6, arg4);
    }
}
