// Stand-in for Minecraft's item.HoeItem.
package net.minecraft;

public class class_1794 extends class_1792 {  // HoeItem
    public class_1794(class_1832 arg0, class_1792.class_1793 arg1) { super(arg1); }
    public class_1269 method_7884(class_1838 arg0) { return class_1269.field_5811; }  // useOnBlock
}
