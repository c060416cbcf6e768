// Stand-in for Minecraft's block.LecternBlock.
package net.minecraft;

public class class_3715 extends class_2237 {  // LecternBlock
    public static final class_2753 FACING = class_2383.field_11177;
    public static final class_2746 POWERED = class_2741.field_12484;
    public static final class_2746 field_17366 = class_2746.method_11825("has_book");  // HAS_BOOK

    public class_3715(class_4970.class_2251 settings) {
        super(settings);
        method_9590(field_10647.method_11664().method_11657(FACING, class_2350.field_11043).method_11657(POWERED, false).method_11657(field_17366, false));
    }

    protected void method_9515(class_2689.class_2690<class_2248, class_2680> arg0) { arg0.method_11667(FACING, POWERED, field_17366); }
    public class_2586 method_10123(class_2338 arg0, class_2680 arg1) { return new class_3722(arg0, arg1); }  // createBlockEntity
    protected class_9062 method_55765(class_1799 arg0, class_2680 arg1, class_1937 arg2, class_2338 arg3, class_1657 arg4, class_1268 arg5, class_3965 arg6) { return class_9062.field_47731; }  // onUseWithItem
    protected void method_9536(class_2680 arg0, class_1937 arg1, class_2338 arg2, class_2680 arg3, boolean arg4) { super.method_9536(arg0, arg1, arg2, arg3, arg4); }  // onStateReplaced
}
