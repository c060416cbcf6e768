// Stand-in for Minecraft's entity.FallingBlockEntity.
package net.minecraft;

public class class_1540 extends class_1297 {  // FallingBlockEntity
    public class_2680 block;
    public boolean dropItem = true;
    public int timeFalling;

    public class_1540(class_1299<? extends class_1540> type, class_1937 world) { super(type, world); }
    public static class_1540 method_40005(class_1937 arg0, class_2338 arg1, class_2680 arg2) {  // spawnFromBlock
        class_1540 e = new class_1540(null, arg0);
        e.block = arg2.method_28498(class_2741.field_12508) ? arg2.method_11657(class_2741.field_12508, false) : arg2;
        e.method_5814(arg1.method_10263() + 0.5, arg1.method_10264(), arg1.method_10260() + 0.5);
        arg0.method_8652(arg1, arg2.method_26227().method_15759(), 3);
        arg0.method_8649(e);
        return e;
    }
    public class_2680 method_6962() { return block; }  // getBlockState

    // tick: it falls; landed, it sets its block where the block there can be replaced and it can stand, else drops as an item.
    public void method_5773() {
        if (block.method_26215()) { method_31472(); return; }
        timeFalling++;
        if (!noGravity) velocity = velocity.method_1031(0.0, -0.04, 0.0);
        method_5784(class_1313.field_6308, velocity);
        if (!world.method_8608()) {
            class_2338 pos = method_24515();
            if (!onGround) {
                if (timeFalling > 100 && (pos.method_10264() <= world.method_31607() || pos.method_10264() > world.method_31600()) || timeFalling > 600) drop();
            } else {
                class_2680 there = world.method_8320(pos);
                velocity = velocity.method_18805(0.7, -0.5, 0.7);
                class_1750 context = new class_1750(world, null, class_1268.field_5808, class_1799.field_8037, new class_3965(class_243.method_24955(pos), class_2350.field_11036, pos, false));
                boolean canReplace = there.method_26166(context);
                boolean canPlace = block.method_26184(world, pos) && !class_2346.method_10128(world.method_8320(pos.method_10074()));
                if (canReplace && canPlace && world.method_8652(pos, block, 3)) method_31472();
                else drop();
            }
        }
        velocity = velocity.method_1021(0.98);
    }

    private void drop() {
        method_31472();
        if (dropItem) method_5775(new class_1799(block.method_26204()));
    }
}
