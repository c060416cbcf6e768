// Stand-in for Minecraft's util.hit.BlockHitResult.
package net.minecraft;

public class class_3965 extends class_239 {  // BlockHitResult
    private final class_2350 side;
    private final class_2338 blockPos;
    private final boolean insideBlock;

    public class_3965(class_243 pos, class_2350 side, class_2338 blockPos, boolean insideBlock) {
        super(pos);
        this.side = side; this.blockPos = blockPos; this.insideBlock = insideBlock;
    }
    public class_2338 method_17777() { return blockPos; }  // getBlockPos
    public class_2350 method_17780() { return side; }  // getSide
    public class_239.class_240 method_17783() { return class_239.class_240.field_1332; }  // getType
}
