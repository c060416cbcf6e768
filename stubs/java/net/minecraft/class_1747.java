// Stand-in for Minecraft's item.BlockItem.
package net.minecraft;

public class class_1747 extends class_1792 {  // BlockItem
    public final class_2248 block;
    public class_1747(class_2248 arg0, class_1792.class_1793 arg1) { super(arg1); this.block = arg0; }
    public class_1269 method_7884(class_1838 arg0) { return method_7712(new class_1750(arg0)); }  // useOnBlock
    // place: the block's placement state where it may stand, set with updates, then onPlaced; one item is used.
    public class_1269 method_7712(class_1750 arg0) {
        if (!arg0.method_7716()) return class_1269.field_5814;
        class_2680 state = block.method_9605(arg0);
        class_2338 pos = arg0.method_8037();
        if (state == null || !state.method_26184(arg0.world, pos) || !arg0.world.method_8652(pos, state, 11)) return class_1269.field_5814;
        class_2680 placed = arg0.world.method_8320(pos);
        if (placed.method_27852(state.method_26204())) placed.method_26204().method_9567(arg0.world, pos, placed, arg0.player, arg0.stack);
        arg0.stack.method_57008(1, arg0.player);
        return class_1269.method_29236(arg0.world.method_8608());
    }
}
