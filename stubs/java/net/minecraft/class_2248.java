// Stand-in for Minecraft's block.Block.
package net.minecraft;

public class class_2248 extends class_4970 implements class_1935, org.btwr.shared_library.api.block.interfaces.added.BlockAdded {  // Block
    public static final com.mojang.serialization.MapCodec<class_2248> CODEC = method_54094(class_2248::new);
    public final class_2689<class_2248, class_2680> field_10647;  // stateManager
    public class_2680 defaultState;

    public class_2248(class_4970.class_2251 settings) {
        super(settings);
        class_2689.class_2690<class_2248, class_2680> builder = new class_2689.class_2690<>(this);
        this.method_9515(builder);
        this.field_10647 = builder.method_11668(class_2248::method_9564, class_2680::new);
        this.method_9590(this.field_10647.method_11664());
    }

    protected com.mojang.serialization.MapCodec<? extends class_2248> method_53969() { return CODEC; }  // getCodec
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> arg0) { }  // appendProperties
    public final void method_9590(class_2680 arg0) { this.defaultState = arg0; }  // setDefaultState
    public class_2689<class_2248, class_2680> method_9595() { return field_10647; }  // getStateManager
    public final class_2680 method_9564() { return defaultState; }  // getDefaultState
    public class_2680 method_9605(class_1750 arg0) { return method_9564(); }  // getPlacementState
    public static class_265 method_9541(double arg0, double arg1, double arg2, double arg3, double arg4, double arg5) { return class_259.method_1081(arg0 / 16, arg1 / 16, arg2 / 16, arg3 / 16, arg4 / 16, arg5 / 16); }  // createCuboidShape
    public static boolean method_9614(class_265 arg0) { return arg0 == class_259.method_1077(); }  // isShapeFullCube

    public static class_2248 method_9503(class_1792 arg0) {  // getBlockFromItem
        class_2960 id = arg0 == null ? null : class_7923.field_41178.method_10221(arg0);
        return id == null ? class_2246.field_10124 : (class_2248) class_7923.field_41175.method_10223(id);
    }

    public static int method_9507(class_2680 arg0) {  // getRawIdFromState
        return arg0 == null ? 0 : STATE_IDS.computeIfAbsent(arg0, s -> STATE_IDS.size());
    }
    public static final java.util.Map<class_2680, java.lang.Integer> STATE_IDS = new java.util.IdentityHashMap<>();

    public static void method_9577(class_1937 arg0, class_2338 arg1, class_1799 arg2) {  // dropStack
        if (arg0.method_8608() || arg2.method_7960()) return;
        arg0.method_8649(new class_1542(arg0, arg1.method_10263() + 0.5, arg1.method_10264() + 0.5, arg1.method_10260() + 0.5, arg2));
    }

    public static java.util.List<class_1799> method_9609(class_2680 arg0, class_3218 arg1, class_2338 arg2, class_2586 arg3, class_1297 arg4, class_1799 arg5) {  // getDroppedStacks
        class_8567.class_8568 builder = new class_8567.class_8568(arg1).method_51874(class_181.field_24424, class_243.method_24953(arg2))
                .method_51874(class_181.field_1229, arg5).method_51877(class_181.field_1226, arg4).method_51877(class_181.field_1228, arg3);
        return arg0.method_26189(builder);
    }

    public static void method_9497(class_2680 arg0, class_1937 arg1, class_2338 arg2) {  // dropStacks
        if (arg1 instanceof class_3218 sw) method_9511(arg0, arg1, arg2, sw.method_8321(arg2), null, class_1799.field_8037);
    }

    public static void method_9511(class_2680 arg0, class_1937 arg1, class_2338 arg2, class_2586 arg3, class_1297 arg4, class_1799 arg5) {  // dropStacks
        if (arg1 instanceof class_3218 sw) {
            for (class_1799 s : method_9609(arg0, sw, arg2, arg3, arg4, arg5)) method_9577(arg1, arg2, s);
        }
    }

    public class_2680 method_9576(class_1937 arg0, class_2338 arg1, class_2680 arg2, class_1657 arg3) {  // onBreak
        arg0.method_20290(2001, arg1, method_9507(arg2));
        return arg2;
    }

    public void method_9585(class_1936 arg0, class_2338 arg1, class_2680 arg2) { }  // onBroken

    public static void method_30094(class_2680 arg0, class_2680 arg1, class_1936 arg2, class_2338 arg3, int arg4, int arg5) {  // replace
        if (arg1 == arg0) return;
        if (!arg1.method_26215()) arg2.method_30092(arg3, arg1, arg4 & -33, arg5);
        else if (!arg2.method_8608()) arg2.method_30093(arg3, (arg4 & 32) == 0, null, arg5);
    }

    public void method_9556(class_1937 arg0, class_1657 arg1, class_2338 arg2, class_2680 arg3, class_2586 arg4, class_1799 arg5) {  // afterBreak
        arg1.method_7322(0.005F);
        method_9511(arg3, arg0, arg2, arg4, arg1, arg5);
    }

    public void method_9591(class_1937 arg0, class_2338 arg1, class_2680 arg2, class_1297 arg3) { }  // onSteppedOn
    public void method_9567(class_1937 arg0, class_2338 arg1, class_2680 arg2, class_1309 arg3, class_1799 arg4) { }  // onPlaced
    public void method_9496(class_2680 arg0, class_1937 arg1, class_2338 arg2, class_5819 arg3) { }  // randomDisplayTick
    public float method_9520() { return settings.resistance; }  // getBlastResistance
    public float method_23349() { return settings.velocityMultiplier; }  // getVelocityMultiplier

    public class_5250 method_9518() {  // getName
        class_2960 id = class_7923.field_41175.method_10221(this);
        return class_2561.method_43471(id == null ? "block.unknown" : "block." + id.method_12836() + "." + id.method_12832());
    }

    public class_1792 method_8389() {  // asItem
        class_2960 id = class_7923.field_41175.method_10221(this);
        return id == null ? null : (class_1792) class_7923.field_41178.method_10223(id);
    }

    public java.lang.String toString() {
        class_2960 id = class_7923.field_41175.method_10221(this);
        return "Block{" + (id == null ? getClass().getSimpleName() : id.method_12836() + ":" + id.method_12832()) + "}";
    }

    public static final class class_2249 {  // Block$NeighborGroup
    }
}
