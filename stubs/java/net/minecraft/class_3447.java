// Stand-in for Minecraft's structure.SwampHutGenerator.
package net.minecraft;

public class class_3447 extends class_3418 {  // SwampHutGenerator
    public class_3447(class_5819 random, int x, int z) {
        super(null, x, 64, z, 7, 7, 9, class_2350.field_11043);
    }

    public class_3447(class_2487 nbt) {
        super(null, nbt);
    }

    public void method_14931(class_5281 arg0, class_5138 arg1, class_2794 arg2, class_5819 arg3, class_3341 arg4, class_1923 arg5, class_2338 arg6) { }  // generate
}
