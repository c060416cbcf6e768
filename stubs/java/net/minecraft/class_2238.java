// Stand-in for Minecraft's block.BeaconBlock.
package net.minecraft;

public class class_2238 extends class_2237 {  // BeaconBlock
    public class_2238(class_4970.class_2251 settings) {
        super(settings);
    }

    public class_2586 method_10123(class_2338 arg0, class_2680 arg1) { return new class_2580(arg0, arg1); }
    public <T extends class_2586> class_5558<T> method_31645(class_1937 arg0, class_2680 arg1, class_2591<T> arg2) { return method_31618(arg2, class_2591.BEACON, class_2580::method_16896); }  // getTicker
    public class_1269 method_55766(class_2680 arg0, class_1937 arg1, class_2338 arg2, class_1657 arg3, class_3965 arg4) { return class_1269.field_5812; }  // onUse
}
