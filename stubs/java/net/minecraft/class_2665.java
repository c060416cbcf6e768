// Stand-in for Minecraft's block.PistonBlock.
package net.minecraft;

public class class_2665 extends class_2318 {  // PistonBlock
    public static final class_2746 field_12191 = class_2741.field_12552;  // EXTENDED
    public final boolean sticky;

    public class_2665(boolean sticky, class_4970.class_2251 settings) {
        super(settings);
        this.sticky = sticky;
        method_9590(field_10647.method_11664().method_11657(field_10927, class_2350.field_11043).method_11657(field_12191, false));
    }

    protected void method_9515(class_2689.class_2690<class_2248, class_2680> arg0) { arg0.method_11667(field_10927, field_12191); }

    public void method_9567(class_1937 arg0, class_2338 arg1, class_2680 arg2, class_1309 arg3, class_1799 arg4) { if (!arg0.method_8608()) tryMove(arg0, arg1, arg2); }  // onPlaced
    protected void method_9612(class_2680 arg0, class_1937 arg1, class_2338 arg2, class_2248 arg3, class_2338 arg4, boolean arg5) { if (!arg1.method_8608()) tryMove(arg1, arg2, arg0); }  // neighborUpdate
    protected void method_9615(class_2680 arg0, class_1937 arg1, class_2338 arg2, class_2680 arg3, boolean arg4) {  // onBlockAdded
        if (!arg3.method_27852(arg0.method_26204()) && !arg1.method_8608()) tryMove(arg1, arg2, arg0);
    }

    // tryMove: powered and able to push, the retracted piston queues its extend event (type 0).
    private void tryMove(class_1937 world, class_2338 pos, class_2680 state) {
        class_2350 facing = state.method_11654(field_10927);
        if (shouldExtend(world, pos, facing) && !state.method_11654(field_12191) && push(world, pos, facing, false)) world.method_8427(pos, this, 0, facing.ordinal());
    }

    private boolean shouldExtend(class_1937 world, class_2338 pos, class_2350 facing) {
        for (class_2350 d : class_2350.values()) if (d != facing && world.method_49807(pos.method_10093(d), d)) return true;
        return false;
    }

    // onSyncedBlockEvent: the extend event, still powered, pushes and extends the piston.
    public boolean method_9592(class_2680 arg0, class_1937 arg1, class_2338 arg2, int arg3, int arg4) {
        class_2350 facing = arg0.method_11654(field_10927);
        if (arg3 != 0 || !arg1.method_8608() && !shouldExtend(arg1, arg2, facing) || !push(arg1, arg2, facing, true)) return false;
        arg1.method_8652(arg2, arg0.method_11657(field_12191, true), 67);
        return true;
    }

    // PistonHandler#calculatePush and PistonBlock#move without the moving-piston animation: the line of up to 12 movable blocks
    // in front steps forward at once, a block that a piston breaks drops, and the head takes the first cell.
    private boolean push(class_1937 world, class_2338 pos, class_2350 facing, boolean move) {
        java.util.List<class_2338> moved = new java.util.ArrayList<>();
        class_2338 broken = null;
        for (class_2338 p = pos.method_10093(facing); ; p = p.method_10093(facing)) {
            class_2680 s = world.method_8320(p);
            if (s.method_26215()) break;
            class_3619 behavior = s.method_26204().settings.pistonBehavior;
            boolean piston = s.method_26204() instanceof class_2665;
            if (!world.method_24794(p) || s.method_26214(world, p) == -1.0F || s.method_31709() || piston && s.method_11654(field_12191)
                    || !piston && behavior == class_3619.field_15972) return false;
            if (behavior == class_3619.field_15971) { broken = p; break; }
            if (moved.size() >= 12) return false;
            moved.add(p);
        }
        if (!move) return true;
        if (broken != null) world.method_8651(broken, true, null);
        for (int i = moved.size() - 1; i >= 0; i--) world.method_8652(moved.get(i).method_10093(facing), world.method_8320(moved.get(i)), 3);
        world.method_8652(pos.method_10093(facing), class_2246.field_10379.method_9564().method_11657(field_10927, facing), 3);
        return true;
    }
}
