// Stand-in for Minecraft's util.hit.BlockHitResult.
package net.minecraft;

public class class_3965 extends class_239 {  // BlockHitResult
    private final class_2350 side;
    private final class_2338 blockPos;
    private final boolean insideBlock;
    private final boolean missed;

    public class_3965(class_243 pos, class_2350 side, class_2338 blockPos, boolean insideBlock) {
        this(false, pos, side, blockPos, insideBlock);
    }

    private class_3965(boolean missed, class_243 pos, class_2350 side, class_2338 blockPos, boolean insideBlock) {
        super(pos);
        this.missed = missed; this.side = side; this.blockPos = blockPos; this.insideBlock = insideBlock;
    }

    public static class_3965 method_17778(class_243 arg0, class_2350 arg1, class_2338 arg2) { return new class_3965(true, arg0, arg1, arg2, false); }  // createMissed
    public class_2338 method_17777() { return blockPos; }  // getBlockPos
    public class_2350 method_17780() { return side; }  // getSide
    public class_239.class_240 method_17783() { return missed ? class_239.class_240.field_1333 : class_239.class_240.field_1332; }  // getType
}
