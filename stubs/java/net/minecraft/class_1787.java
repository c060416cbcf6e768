// Stand-in for Minecraft's item.FishingRodItem.
package net.minecraft;

public class class_1787 extends class_1792 {  // FishingRodItem
    public class_1787(class_1792.class_1793 arg0) { super(arg0); }

    // use: reels in the line that is out, or casts a new one.
    public class_1271<class_1799> method_7836(class_1937 arg0, class_1657 arg1, class_1268 arg2) {
        class_1799 stack = arg1.method_5998(arg2);
        if (arg1.field_7513 != null) {
            if (!arg0.method_8608()) stack.method_7970(arg1.field_7513.method_6957(stack), arg1, arg2 == class_1268.field_5808 ? class_1304.field_6173 : class_1304.field_6171);
        } else if (!arg0.method_8608()) {
            arg0.method_8649(new class_1536(arg1, arg0));
        }
        return class_1271.method_29237(stack, arg0.method_8608());
    }
}
