// Stand-in for Minecraft's item.ArrowItem.
package net.minecraft;

public class class_1744 extends class_1792 {  // ArrowItem
    public class_1744(class_1792.class_1793 arg0) { super(arg0); }
    // createArrow: an arrow at the shooter's eyes, owned by it.
    public class_1665 method_7702(class_1937 arg0, class_1799 arg1, class_1309 arg2, class_1799 arg3) {  // createArrow
        class_1667 arrow = class_1299.field_6122.method_5883(arg0);
        arrow.method_5814(arg2.method_23317(), arg2.method_23320() - 0.1, arg2.method_23321());
        arrow.owner = arg2;
        return arrow;
    }
}
