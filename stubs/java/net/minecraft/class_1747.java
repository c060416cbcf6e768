// Stand-in for Minecraft's item.BlockItem.
package net.minecraft;

public class class_1747 extends class_1792 {  // BlockItem
    public final class_2248 block;
    public class_1747(class_2248 arg0, class_1792.class_1793 arg1) { super(arg1); this.block = arg0; }
    public class_1269 method_7884(class_1838 arg0) { return method_7712(new class_1750(arg0)); }  // useOnBlock
    public class_1269 method_7712(class_1750 arg0) { return class_1269.field_5811; }  // place
    public class_2248 method_7711() { return block; }  // getBlock
}
