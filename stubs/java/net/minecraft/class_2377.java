// Stand-in for Minecraft's block.HopperBlock.
package net.minecraft;

public class class_2377 extends class_2237 {  // HopperBlock
    public class_2377(class_4970.class_2251 settings) {
        super(settings);
    }

    public class_2586 method_10123(class_2338 arg0, class_2680 arg1) { return new class_2614(null, arg0, arg1); }
    protected void method_9548(class_2680 arg0, class_1937 arg1, class_2338 arg2, class_1297 arg3) { }  // onEntityCollision
}
