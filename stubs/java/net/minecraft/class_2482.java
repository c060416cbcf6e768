// Stand-in for Minecraft's block.SlabBlock.
package net.minecraft;

public class class_2482 extends class_2248 {  // SlabBlock
    public static final class_2754<class_2771> field_11501 = class_2741.field_12485;  // TYPE
    public static final class_2746 WATERLOGGED = class_2741.field_12508;

    public class_2482(class_4970.class_2251 settings) {
        super(settings);
        method_9590(method_9564().method_11657(field_11501, class_2771.field_12681).method_11657(WATERLOGGED, false));
    }

    protected void method_9515(class_2689.class_2690<class_2248, class_2680> arg0) { arg0.method_11667(field_11501, WATERLOGGED); }
    protected class_265 method_9530(class_2680 arg0, class_1922 arg1, class_2338 arg2, class_3726 arg3) {  // getOutlineShape
        return switch (arg0.method_11654(field_11501)) {
            case field_12682 -> class_259.method_1077();
            case field_12679 -> method_9541(0, 8, 0, 16, 16, 16);
            default -> method_9541(0, 0, 0, 16, 8, 16);
        };
    }
}
