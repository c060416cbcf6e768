// Stand-in for Minecraft's world.WorldAccess.
package net.minecraft;

public interface class_1936 extends class_1924, class_3746, class_1945, class_5424 {  // WorldAccess
    class_5819 method_8409();  // getRandom
    default class_2338 method_8598(class_2902.class_2903 arg0, class_2338 arg1) { return class_5424.super.method_8598(arg0, arg1); }  // getTopPosition
    default void method_33596(class_1297 arg0, class_6880<class_5712> arg1, class_2338 arg2) { emitGameEvent(arg1, class_243.method_24953(arg2), new class_5712.class_7397(arg0, null)); }  // emitGameEvent
    default void emitGameEvent(class_6880<class_5712> event, class_243 pos, class_5712.class_7397 emitter) { }
    default void method_8396(class_1657 arg0, class_2338 arg1, class_3414 arg2, class_3419 arg3, float arg4, float arg5) { }  // playSound
    default void method_39279(class_2338 arg0, class_2248 arg1, int arg2) { }  // scheduleBlockTick
    default void method_8406(class_2394 arg0, double arg1, double arg2, double arg3, double arg4, double arg5, double arg6) { }  // addParticle
    default class_1267 method_8407() { return class_1267.field_5802; }  // getDifficulty
    default void method_8408(class_2338 arg0, class_2248 arg1) { }  // updateNeighbors
    default void method_20290(int arg0, class_2338 arg1, int arg2) { }  // syncWorldEvent
    default class_1266 method_8404(class_2338 arg0) { return new class_1266(method_8407(), 0L, 0L, 0.0F); }  // getLocalDifficulty
    default net.minecraft.server.MinecraftServer method_8503() { return null; }  // getServer
}
