// Stand-in for Minecraft's world.WorldView.
package net.minecraft;

public interface class_4538 extends class_1920, class_1941, class_8235 {  // WorldView
    boolean method_8608();  // isClient
    class_2791 method_8402(int arg0, int arg1, class_2806 arg2, boolean arg3);  // getChunk
    default int method_22339(class_2338 arg0) { return method_22346(arg0, method_8594()); }  // getLightLevel
    default int method_22346(class_2338 arg0, int arg1) { return Math.max(method_8314(class_1944.field_9284, arg0) - arg1, method_8314(class_1944.field_9282, arg0)); }  // getLightLevel
    default int method_8594() { return 0; }  // getAmbientDarkness
    default boolean method_22340(class_2338 arg0) { return true; }  // isChunkLoaded
    default boolean method_8393(int arg0, int arg1) { return true; }  // isChunkLoaded
    default class_2874 method_8597() { return null; }  // getDimension
    default class_5455 method_30349() { return null; }  // getRegistryManager
    default int method_8624(class_2902.class_2903 arg0, int arg1, int arg2) { return method_31607(); }  // getTopY
    default class_2338 method_8598(class_2902.class_2903 arg0, class_2338 arg1) { return new class_2338(arg1.method_10263(), method_8624(arg0, arg1.method_10263(), arg1.method_10260()), arg1.method_10260()); }  // getTopPosition
    default class_6880<class_1959> method_23753(class_2338 arg0) { return null; }  // getBiome
    default int method_8615() { return 63; }  // getSeaLevel
}
