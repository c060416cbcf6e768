// Stand-in for Minecraft's item.ShieldItem.
package net.minecraft;

public class class_1819 extends class_1792 {  // ShieldItem
    public class_1819(class_1792.class_1793 arg0) { super(arg0); }
    public class_1839 method_7853(class_1799 arg0) { return class_1839.field_8949; }  // getUseAction: BLOCK
    public int method_7881(class_1799 arg0, class_1309 arg1) { return 72000; }  // getMaxUseTime
    public class_1271<class_1799> method_7836(class_1937 arg0, class_1657 arg1, class_1268 arg2) {  // use: the shield is raised
        arg1.method_6019(arg2);
        return class_1271.method_22428(arg1.method_5998(arg2));
    }
}
