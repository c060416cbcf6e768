// Stand-in for Minecraft's item.AxeItem.
package net.minecraft;

public class class_1743 extends class_1792 {  // AxeItem
    public static java.util.Map<class_2248, class_2248> field_7898 = new java.util.HashMap<>();  // STRIPPED_BLOCKS
    public class_1743(class_1832 arg0, class_1792.class_1793 arg1) { super(arg1); }
    public class_1269 method_7884(class_1838 arg0) { return class_1269.field_5811; }  // useOnBlock
}
