// Stand-in for Minecraft's item.HoeItem.
package net.minecraft;

public class class_1794 extends class_1792 {  // HoeItem
    public class_1794(class_1832 arg0, class_1792.class_1793 arg1) { super(arg1); }

    // useOnBlock: grass and dirt with air above till to farmland, coarse dirt to dirt; the hoe takes 1 damage.
    public class_1269 method_7884(class_1838 arg0) {
        class_2338 pos = arg0.method_8037();
        class_2680 state = arg0.world.method_8320(pos);
        boolean soil = state.method_27852(class_2246.field_10219) || state.method_27852(class_2246.field_10566);
        if (!(soil && arg0.method_8038() != class_2350.field_11033 && arg0.world.method_8320(pos.method_10084()).method_26215()) && !state.method_27852(class_2246.field_10253)) return class_1269.field_5811;
        if (!arg0.world.method_8608()) {
            arg0.world.method_8652(pos, (soil ? class_2246.field_10362 : class_2246.field_10566).method_9564(), 11);
            if (arg0.player != null) arg0.stack.method_7970(1, arg0.player, class_1304.field_6173);
        }
        return class_1269.method_29236(arg0.world.method_8608());
    }
}
