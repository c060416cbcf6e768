// Stand-in for Minecraft's entity.FallingBlockEntity.
package net.minecraft;

public class class_1540 extends class_1297 {  // FallingBlockEntity
    public class_1540(class_1299<? extends class_1540> type, class_1937 world) { super(type, world); }
    public static class_1540 method_40005(class_1937 arg0, class_2338 arg1, class_2680 arg2) {  // spawnFromBlock
        class_1540 e = new class_1540(null, arg0);
        e.block = arg2;
        e.method_5814(arg1.method_10263() + 0.5, arg1.method_10264(), arg1.method_10260() + 0.5);
        arg0.method_8652(arg1, arg2.method_26227().method_15759(), 3);
        arg0.method_8649(e);
        return e;
    }
    public class_2680 method_6962() { return block; }  // getBlockState
    public void method_5773() { super.method_5773(); }  // tick
    public class_2680 block;
    public boolean dropItem = true;
}
