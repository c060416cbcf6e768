// Stand-in for Minecraft's block.VineBlock.
package net.minecraft;

public class class_2541 extends class_2248 {  // VineBlock
    public static final java.util.Map<class_2350, class_2746> FACING_PROPERTIES = java.util.Map.of(class_2350.field_11036, class_2741.field_12519,
            class_2350.field_11043, class_2741.field_12489, class_2350.field_11034, class_2741.field_12487, class_2350.field_11035, class_2741.field_12540, class_2350.field_11039, class_2741.field_12527);

    public class_2541(class_4970.class_2251 settings) {
        super(settings);
        class_2680 state = field_10647.method_11664();
        for (class_2746 side : FACING_PROPERTIES.values()) state = state.method_11657(side, false);
        method_9590(state);
    }

    protected void method_9515(class_2689.class_2690<class_2248, class_2680> arg0) { FACING_PROPERTIES.values().forEach(arg0::method_11667); }

    public static boolean method_10821(class_1922 arg0, class_2338 arg1, class_2350 arg2) { return arg0.method_8320(arg1).method_26206(arg0, arg1, arg2); }  // shouldConnectTo

    // shouldHaveSide: a wall to hang on that side, or a vine above that hangs on it.
    private boolean shouldHaveSide(class_1922 world, class_2338 pos, class_2350 side) {
        if (side == class_2350.field_11033) return false;
        if (method_10821(world, pos.method_10093(side), side)) return true;
        if (side == class_2350.field_11036) return false;
        class_2680 above = world.method_8320(pos.method_10084());
        return above.method_27852(this) && above.method_11654(FACING_PROPERTIES.get(side));
    }

    // getPlacementShape: each side the vine has is kept only while it can still hang there.
    private class_2680 placementShape(class_2680 state, class_1922 world, class_2338 pos) {
        for (java.util.Map.Entry<class_2350, class_2746> side : FACING_PROPERTIES.entrySet()) {
            if (state.method_11654(side.getValue())) state = state.method_11657(side.getValue(), shouldHaveSide(world, pos, side.getKey()));
        }
        return state;
    }

    private static boolean hasAdjacentBlocks(class_2680 state) {
        for (class_2746 side : FACING_PROPERTIES.values()) if (state.method_11654(side)) return true;
        return false;
    }

    protected boolean method_9558(class_2680 arg0, class_4538 arg1, class_2338 arg2) { return hasAdjacentBlocks(placementShape(arg0, arg1, arg2)); }  // canPlaceAt

    protected class_2680 method_9559(class_2680 arg0, class_2350 arg1, class_2680 arg2, class_1936 arg3, class_2338 arg4, class_2338 arg5) {  // getStateForNeighborUpdate
        if (arg1 == class_2350.field_11033) return arg0;
        class_2680 shape = placementShape(arg0, arg3, arg4);
        return hasAdjacentBlocks(shape) ? shape : class_2246.field_10124.method_9564();
    }

    public class_2680 method_9605(class_1750 arg0) {  // getPlacementState
        class_2680 existing = arg0.world.method_8320(arg0.method_8037());
        boolean vine = existing.method_27852(this);
        class_2680 state = vine ? existing : method_9564();
        for (class_2350 side : arg0.method_7718()) {
            class_2746 property = FACING_PROPERTIES.get(side);
            if (property != null && !(vine && existing.method_11654(property)) && shouldHaveSide(arg0.world, arg0.method_8037(), side)) return state.method_11657(property, true);
        }
        return vine ? state : null;
    }
}
