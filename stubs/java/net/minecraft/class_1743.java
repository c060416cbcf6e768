// Stand-in for Minecraft's item.AxeItem.
package net.minecraft;

public class class_1743 extends class_1792 {  // AxeItem
    public static java.util.Map<class_2248, class_2248> field_7898 = new java.util.HashMap<>();  // STRIPPED_BLOCKS
    static {
        for (String wood : new String[] {"oak", "spruce", "birch", "jungle", "acacia", "cherry", "dark_oak", "mangrove"}) {
            field_7898.put(class_7923.field_41175.method_10223(class_2960.method_60656(wood + "_log")), class_7923.field_41175.method_10223(class_2960.method_60656("stripped_" + wood + "_log")));
        }
    }

    public class_1743(class_1832 arg0, class_1792.class_1793 arg1) { super(arg1); }

    // useOnBlock: a log becomes its stripped log, keeping its axis, and the axe takes a point of damage; not while the other
    // hand holds a shield, unless the player sneaks.
    public class_1269 method_7884(class_1838 arg0) {
        class_1937 world = arg0.method_8045();
        class_1657 player = arg0.method_8036();
        if (arg0.hand == class_1268.field_5808 && player != null && player.method_6079().method_31574(class_1802.field_8255) && !player.method_21823()) return class_1269.field_5811;
        class_2680 state = world.method_8320(arg0.method_8037());
        class_2248 stripped = field_7898.get(state.method_26204());
        if (stripped == null) return class_1269.field_5811;
        world.method_8652(arg0.method_8037(), stripped.method_9564().method_11657(class_2465.field_11459, state.method_11654(class_2465.field_11459)), 11);
        if (player != null) arg0.method_8041().method_7970(1, player, arg0.hand == class_1268.field_5808 ? class_1304.field_6173 : class_1304.field_6171);
        return class_1269.method_29236(world.field_9236);
    }
}
