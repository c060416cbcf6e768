// Stand-in for Minecraft's item.ItemPlacementContext.
package net.minecraft;

public class class_1750 extends class_1838 {  // ItemPlacementContext
    public final class_2338 placementPos;
    public final boolean canReplaceExisting;

    public class_1750(class_1838 arg0) { this(arg0.world, arg0.player, arg0.hand, arg0.stack, arg0.hit); }
    public class_1750(class_1937 arg0, class_1657 arg1, class_1268 arg2, class_1799 arg3, class_3965 arg4) {
        super(arg0, arg1, arg2, arg3, arg4);
        placementPos = arg4.method_17777().method_10093(arg4.method_17780());
        canReplaceExisting = arg0 != null && arg0.method_8320(arg4.method_17777()).method_26166(this);
    }
    public class_2338 method_8037() { return canReplaceExisting ? super.method_8037() : placementPos; }  // getBlockPos
    public boolean method_7717() { return canReplaceExisting; }  // canReplaceExisting
    public boolean method_7716() { return canReplaceExisting || world.method_8320(method_8037()).method_26166(this); }  // canPlace
    public class_2350 method_7715() { return method_8042(); }  // getPlayerLookDirection

    // getPlacementDirections: the clicked face's opposite first (unless replacing), then the others.
    public class_2350[] method_7718() {
        java.util.List<class_2350> out = new java.util.ArrayList<>(java.util.List.of(class_2350.values()));
        if (!canReplaceExisting) {
            out.remove(method_8038().method_10153());
            out.add(0, method_8038().method_10153());
        }
        return out.toArray(new class_2350[0]);
    }
}
