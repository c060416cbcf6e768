// Stand-in for Minecraft's block.PistonHeadBlock.
package net.minecraft;

public class class_2671 extends class_2318 {  // PistonHeadBlock
    public class_2671(class_4970.class_2251 settings) {
        super(settings);
    }

    protected void method_9515(class_2689.class_2690<class_2248, class_2680> arg0) { arg0.method_11667(field_10927); }
}
